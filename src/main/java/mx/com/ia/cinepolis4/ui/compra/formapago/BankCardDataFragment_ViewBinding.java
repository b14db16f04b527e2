/*
 * ButterKnife binder for BankCardDataFragment. The constructor looks up each annotated view in the
 * inflated layout by id, casts it to the field's type and assigns it. unbind reverses this by
 * nulling the same fields.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.widgets.ExpiryDateEditText;

import mx.com.ia.cinepolis4.R;

public class BankCardDataFragment_ViewBinding implements Unbinder {
    private BankCardDataFragment target;

    public BankCardDataFragment_ViewBinding(BankCardDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout, so every one of
        // these views must exist in fragment_datos_tarjeta.
        target.tvGuardarTarjeta = Utils.findRequiredViewAsType(source, R.id.tv_label_save_card, "field 'tvGuardarTarjeta'", TextView.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardnumber, "field 'etCardNumber'", EditText.class);
        target.etExpiryDate = Utils.findRequiredViewAsType(source, R.id.et_expiry_date, "field 'etExpiryDate'", ExpiryDateEditText.class);
        target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", EditText.class);
        target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btnCamera'", ImageButton.class);
        target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", Button.class);
        target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
        target.chGuardarTarjeta = Utils.findRequiredViewAsType(source, R.id.cb_guardarTarjeta, "field 'chGuardarTarjeta'", CheckBox.class);
        target.imgHeaderCard = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeaderCard'", ImageView.class);
    }

    @Override
    public void unbind() {
        BankCardDataFragment target = this.target;
        // A second unbind fails here, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGuardarTarjeta = null;
        target.etCardNumber = null;
        target.etExpiryDate = null;
        target.etCvv = null;
        target.btnCamera = null;
        target.btnAtras = null;
        target.btnAdelante = null;
        target.chGuardarTarjeta = null;
        target.imgHeaderCard = null;
    }
}
