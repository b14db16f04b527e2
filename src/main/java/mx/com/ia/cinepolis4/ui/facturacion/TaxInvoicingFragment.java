/*
 * Collects a name, an email, a document type and a document number, checks them, and sends one
 * invoicing request through the presenter for the transaction and cinema given to newInstance.
 * Picking a document type sets typeDocument, the foreigner flag and a length cap on the number
 * field, and clears whatever was typed there. The button and every keyboard action run isValid
 * before a TaxInvoicingRequest is built. The presenter then calls showLoading, which disables the
 * button and locks back press on the host activity, followed by onTaxInvoicing or
 * onTaxInvoicingError, with hideLoading releasing both.
 */
package mx.com.ia.cinepolis4.ui.facturacion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.App;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.Arrays;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.TaxInvoicingRequest;
import mx.com.ia.cinepolis4.models.TaxInvoicingResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Fragment que maneja la pantalla de factuaración para la compra de boletos
 */
public class TaxInvoicingFragment extends BaseFragment<TaxInvoicingResponse, TaxInvoicingView, TaxInvoicingPresenter>
        implements TaxInvoicingView {

    /**
     * The views below are assigned by TaxInvoicingFragment_ViewBinding and set back to null when
     * it unbinds.
     */
    @BindView(R.id.spinner_type_document_tax_invoicing)
    MaterialSpinner spDocumentType;
    @BindView(R.id.input_layout_nit_tax_invoicing)
    TextInputLayout ilNitInvoicing;
    @BindView(R.id.edit_text_name_tax_invoicing)
    EditText etNameTaxInvoicing;
    @BindView(R.id.edit_text_email_tax_invoicing)
    EditText etEmailTaxInvoicing;

    @BindView(R.id.edit_text_nit_tax_invoicing)
    EditText etNitInvoicing;
    @BindView(R.id.button_tax_invoicing)
    Button btnTaxInvoicing;
    @BindView(R.id.loading_container_tax_invoicing)
    ConstraintLayout loadingContainer;

    /**
     * cinemaID and transactionNumber are set only in newInstance and go unchanged into every
     * request.
     */
    private String cinemaID;
    private int transactionNumber;
    /**
     * Text of the chosen spinner item, also used as the hint of the number field.
     */
    private String taxNumber;

    /**
     * True only after the last branch of the selection switch has run; every new selection resets
     * it first.
     */
    private boolean foreigner;
    private ArrayAdapter adapterTypeDocument;

    /**
     * Code sent in the request; it stays null until an item has been selected.
     */
    private String typeDocument;


    private AdapterView.OnItemSelectedListener onItemClickListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Reset before the switch, so choosing another type after the last one clears the
            // flag.
            foreigner = false;
            if (position != -1) {
                ilNitInvoicing.setVisibility(View.VISIBLE);
            } else {
                ilNitInvoicing.setVisibility(View.GONE);
            }
            taxNumber = spDocumentType.getItemAtPosition(position).toString();
            ilNitInvoicing.setHint(taxNumber);

            // Each branch sets the request code and caps the number length. For example, position
            // 2 sends "03" and allows at most 12 characters. A position outside 0 to 4 keeps the
            // previous code and cap.
            switch (position) {
                case 0:
                    typeDocument = "01";
                    filterNitTaxInvoicing(9);
                    break;
                case 1:
                    typeDocument = "02";
                    filterNitTaxInvoicing(10);
                    break;
                case 2:
                    typeDocument = "03";
                    filterNitTaxInvoicing(12);
                    break;
                case 3:
                    typeDocument = "04";
                    filterNitTaxInvoicing(10);
                    break;
                case 4:
                    typeDocument = "TBD";
                    foreigner = true;
                    filterNitTaxInvoicing(12);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * Reads the fields only after isValid passes; the number is trimmed, while the name and email
     * are sent as typed.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isValid()) {
                final String name = etNameTaxInvoicing.getText().toString();
                final String email = etEmailTaxInvoicing.getText().toString();
                final String nit = etNitInvoicing.getText().toString().trim();
                getPresenter().taxInvoicing(new TaxInvoicingRequest(nit, name, email, transactionNumber,
                        cinemaID, typeDocument, foreigner, "CR"));
            }
        }
    };

    /**
     * Clears the field before changing the cap, so a number typed for one document type never
     * carries over to another; setFilters replaces any filters set earlier.
     */
    private void filterNitTaxInvoicing(int size) {
        etNitInvoicing.setText("");
        etNitInvoicing.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});
    }

    /**
     * Shared by all three text fields, so any editor action, not only done or send, runs the same
     * check and submit. Returning true marks the action as handled, so the default editor action
     * does not also run.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            final String name = etNameTaxInvoicing.getText().toString();
            final String email = etEmailTaxInvoicing.getText().toString();
            final String nit = etNitInvoicing.getText().toString().trim();
            if (isValid()) {
                getPresenter().taxInvoicing(new TaxInvoicingRequest(nit, name, email, transactionNumber,
                        cinemaID, typeDocument, foreigner, "CR"));
            }
            return true;
        }
    };

    /**
     * Runs when the success dialog is accepted; the cast expects the host to be
     * TaxInvoicingActivity.
     */
    private DialogInterface.OnClickListener listener = (dialog, which) -> {
        if (getActivity() != null) {
            ((TaxInvoicingActivity) getActivity()).ticketsDetails();
        }
    };

    /**
     * Intancia el fragmento de facturación para la compra de boletos
     *
     * @param transactionNumber el numero de transacción
     * @param cinemaID          el identificador del cinema
     * @return intancia del fragmento de facturación
     */
    public static TaxInvoicingFragment newInstance(String transactionNumber, String cinemaID) {
        // transactionNumber must be a decimal integer string; Integer.valueOf throws
        // NumberFormatException for anything else, including null.
        TaxInvoicingFragment fragment = new TaxInvoicingFragment();

        fragment.transactionNumber = Integer.valueOf(transactionNumber);
        fragment.cinemaID = cinemaID;
        return fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // Spinner entries come from the document_type_tax_invoicing array in resource order, and
        // the selection positions used below index into it.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.document_type_tax_invoicing));
        adapterTypeDocument = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, list);
        adapterTypeDocument.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDocumentType.setAdapter(adapterTypeDocument);
        spDocumentType.setOnItemSelectedListener(onItemClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(btnTaxInvoicing, clickListener);
        etNitInvoicing.setOnEditorActionListener(editorActionListener);
        etEmailTaxInvoicing.setOnEditorActionListener(editorActionListener);
        etNameTaxInvoicing.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Runs the checks in order and stops at the first failure, showing one alert for it. The order
     * is: name present, email present, email matching Patterns.EMAIL_ADDRESS, a document type
     * position of at least 1, a non-empty trimmed number, and finally a length check chosen by
     * position.
     */
    private boolean isValid() {
        if (etNameTaxInvoicing.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.user_data_name_fiscal_empty),
                    getString(R.string.accept), getContext(), true);
            return false;
        }
        if (etEmailTaxInvoicing.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.user_data_email_empty),
                    getString(R.string.accept), getContext(), true);
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(etEmailTaxInvoicing.getText().toString()).matches()) {
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_email_invalido),
                    getString(R.string.accept), getContext(), true);
            return false;
        }
        // Both position 0 and the no-selection value -1 fail here.
        if (spDocumentType.getSelectedItemPosition() < 1) {
            DialogBuilder.showAlertDialog(getString(R.string.document_type_empty),
                    getString(R.string.accept), getContext(), true);
            return false;
        }
        final String nit = etNitInvoicing.getText().toString().trim();
        if (nit.isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.document_type_detail_empty),
                    getString(R.string.accept), getContext(), true);
            return false;
        }


        // Example: at position 3, a trimmed number of 11 or 12 characters passes and one of 10
        // fails; any position above 5 passes with no length check.
        switch (spDocumentType.getSelectedItemPosition()) {
            case 1:
                return validateLengthAndWhiteSpace(9, nit);
            case 2:
                return validateLengthAndWhiteSpace(10, nit);
            case 3:
                return validateLengthAndWhiteSpace(11, 12, nit);
            case 4:
                return validateLengthAndWhiteSpace(10, nit);
            case 5:
                return validateLengthAndWhiteSpace(12, nit);
            default:
                return true;
        }
    }


    /**
     * The length must match exactly and the number must contain no spaces. The caller trims first,
     * so only spaces inside the number can fail the second test.
     */
    private boolean validateLengthAndWhiteSpace(int digits, String nit) {
      if (nit.length() != digits || nit.contains(" ")) {
            DialogBuilder.showAlertDialog(getString(R.string.document_type_detail_invalid),
                    getString(R.string.accept), getContext(), true);
            return false;
        }
        return true;
    }

    /**
     * Both bounds are inclusive; with min 11 and max 12, only lengths 11 and 12 pass.
     */
    private boolean validateLengthAndWhiteSpace(int minDigits, int maxDigits, String nit) {
        if (nit.length() < minDigits || nit.length() > maxDigits || nit.contains(" ")) {
            DialogBuilder.showAlertDialog(getString(R.string.document_type_detail_invalid),
                    getString(R.string.accept), getContext(), true);
            return false;
        }
        return true;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected TaxInvoicingResponse createPresentationModel() {
        return new TaxInvoicingResponse();
    }

    @Override
    public void onTaxInvoicing(TaxInvoicingResponse data) {
        // The dialog cannot be cancelled, so the only way out is the accept button, and listener
        // then ends the activity.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.tax_invoicing_succes)
                .setPositiveButton(R.string.accept, listener)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onTaxInvoicingError(Exception error) {
        // Every error shows the same generic message and the exception is not read. The analytics
        // report carries the fragment name, that message and the current time.
        DialogBuilder.showAlertDialog(getString(R.string.unknown_error),
                getString(R.string.accept), getContext(), true);
        App.getInstance().getGaController()
                .sendError(AnalyticsUtils.getSendErrorData("TaxInvoicingFragment",
                        getString(R.string.unknown_error), DateUtil.getNowTimeWithSeconds()));
    }

    @Override
    public void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        disableComponents(true);
    }

    @Override
    public void hideLoading() {
        loadingContainer.setVisibility(View.GONE);
        disableComponents(false);
    }

    /**
     * true means loading: the button is disabled and back press is locked on the host; false
     * restores both. The lock is skipped if the fragment is detached.
     */
    private void disableComponents(boolean show) {
        btnTaxInvoicing.setEnabled(!show);
        if (getActivity() != null) {
            ((TaxInvoicingActivity) getActivity()).disableBackPress(show);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Calls the presenter's onDestroy on every pause, which stops the interactor and hides
        // loading, so leaving the screen during a request also releases the button and the
        // back-press lock.
        getPresenter().onDestroy();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_tax_invoicing;
    }
}
