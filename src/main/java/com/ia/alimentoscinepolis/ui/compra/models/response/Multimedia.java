/*
 * Holds an image route code with its large, medium and small variants, read by
 * GetSchedulesResponse's route lookups.
 */
package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.ia.alimentoscinepolis.base.BaseBean;

public class Multimedia extends BaseBean {
    public String code;
    public MultimediaSizes sizes;
    public class MultimediaSizes extends BaseBean{
        public String large;
        public String medium;
        public String small;
    }
}
