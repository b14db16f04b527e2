/*
 * Looks up each view that TaxInvoicingFragment needs inside the given root view and assigns it to
 * the fragment's matching field; unbind sets every one of those fields back to null. Binding must
 * happen before the fragment touches these views, and unbind can succeed only once.
 */
package mx.com.ia.cinepolis4.ui.facturacion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

import mx.com.ia.cinepolis4.R;

public class TaxInvoicingFragment_ViewBinding implements Unbinder {
  private TaxInvoicingFragment target;

  public TaxInvoicingFragment_ViewBinding(TaxInvoicingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // field name is used in that error message.
    target.spDocumentType = Utils.findRequiredViewAsType(source, R.id.spinner_type_document_tax_invoicing, "field 'spDocumentType'", MaterialSpinner.class);
    target.ilNitInvoicing = Utils.findRequiredViewAsType(source, R.id.input_layout_nit_tax_invoicing, "field 'ilNitInvoicing'", TextInputLayout.class);
    target.etNameTaxInvoicing = Utils.findRequiredViewAsType(source, R.id.edit_text_name_tax_invoicing, "field 'etNameTaxInvoicing'", EditText.class);
    target.etEmailTaxInvoicing = Utils.findRequiredViewAsType(source, R.id.edit_text_email_tax_invoicing, "field 'etEmailTaxInvoicing'", EditText.class);
    target.etNitInvoicing = Utils.findRequiredViewAsType(source, R.id.edit_text_nit_tax_invoicing, "field 'etNitInvoicing'", EditText.class);
    target.btnTaxInvoicing = Utils.findRequiredViewAsType(source, R.id.button_tax_invoicing, "field 'btnTaxInvoicing'", Button.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container_tax_invoicing, "field 'loadingContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TaxInvoicingFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spDocumentType = null;
    target.ilNitInvoicing = null;
    target.etNameTaxInvoicing = null;
    target.etEmailTaxInvoicing = null;
    target.etNitInvoicing = null;
    target.btnTaxInvoicing = null;
    target.loadingContainer = null;
  }
}
