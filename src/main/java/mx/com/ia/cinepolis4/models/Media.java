/*
 * One media entry of a movie: a code, a type and a resource string. Movie.getMedia looks entries
 * up by code.
 */
package mx.com.ia.cinepolis4.models;

public class Media extends BaseBean {
    private String code;
    private String type;
    private String resource;

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getResource() {
        return resource;
    }
}
