/*
 * One benefit entry of the list that FoliosBenefitsInteractor delivers: a code, a name, its images
 * and its list of bins, all read-only.
 */
package mx.com.ia.cinepolis4.models.responses;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Bins;
import mx.com.ia.cinepolis4.models.Images;

public class FoliosRedemptionResponse extends BaseBean {
    private String code;
    private String name;
    private Images images;
    private List<Bins> bins;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Images getImages() {
        return images;
    }

    public List<Bins> getBins() {
        return bins;
    }
}
