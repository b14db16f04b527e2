/*
 * Declares no fields or methods of its own beyond BaseBean.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import mx.com.ia.cinepolis4.models.BaseBean;

public class MerchantDefinedData extends BaseBean {
}
