/*
 * Response model that adds a single long field, minimum, to BaseBean.
 */
package mx.com.ia.cinepolis4.ui.splash.model;

import mx.com.ia.cinepolis4.models.BaseBean;

public class VersionsResponse extends BaseBean {

    public long minimum;
}
