/*
 * Lets the user write or edit a comment of up to 140 counted characters and returns it to the
 * hosting activity. newInstance stores the starting comment both in a field and in the arguments.
 * onViewCreated binds the views, recovers the comment from the arguments when the field is empty,
 * switches the hint when editing and starts the remaining-character counter. The add button sends
 * the text back as a result and finishes the activity. onResume opens the keyboard on the field,
 * and onPause hides it.
 */
package com.ia.alimentoscinepolis.ui.producto.comentarios;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.ViewUtils;

public class ComentariosFragment extends BaseFragmentNoVMP {


    /**
     * Set directly by newInstance. It is null after the framework recreates the fragment, so it is
     * then read back from the arguments.
     */
    private String comentario;

    /**
     * Remaining characters, computed as 140 minus the current length. For example, 25 typed
     * characters give 115.
     */
    int totalCharacters;

    @BindView(R.id.et_comentario)
    EditText etComentarios;

    @BindView(R.id.btn_agregar)
    Button btnAgregar;

    @BindView(R.id.tv_total_characters)
    TextView tvTotalCharacters;

    @BindView(R.id.input_layout_comentarios)
    TextInputLayout inputLayoutComentarios;

    public static ComentariosFragment newInstance(String comentario){
        ComentariosFragment fragment = new ComentariosFragment();
        fragment.comentario = comentario;
        Bundle args = new Bundle();
        // The arguments survive recreation, while the field does not.
        args.putString("comentario", comentario);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comentarios, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The listener field is created with the fragment, so it is already non-null when
        // registered here.
        InstrumentationCallbacks.setOnClickListenerCalled(btnAgregar, agregarClickListener);
        if(comentario == null){
            // The "" fallback guarantees that isEmpty below never sees null.
            comentario = getArguments() != null ? getArguments().getString("comentario", "") : "";
        }
        // A non-empty starting comment means an existing one is being edited, so the hint changes.
        if(!comentario.isEmpty()){
            inputLayoutComentarios.setHint(getString(R.string.hint_editar_comentarios));
        }
        // The text is set before charactersSize, so the initial count includes the prefilled
        // comment. The watcher is added afterwards and does not see this change.
        this.etComentarios.setText(comentario);
        charactersSize();
    }

    // Shows how many of the 140 allowed characters remain, updating as the user types
    public void charactersSize(){
        int limitSize = 140;
        this.totalCharacters = limitSize - this.etComentarios.length();
        this.tvTotalCharacters.setText(String.valueOf(totalCharacters));

        this.etComentarios.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts from the whole field length on each change instead of using the before
                // and count arguments.
                totalCharacters = 140 - etComentarios.length();
                tvTotalCharacters.setText(String.valueOf(totalCharacters));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private View.OnClickListener agregarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty comment shows an alert and sets no result. finish runs only with a comment.
            if(etComentarios.getText().toString().isEmpty()){
                DialogBuilder.showAlertDialog(getString(R.string.comentarios_vacio),
                        getString(R.string.accept), getActivity(), true);
            } else{
                Intent returnIntent = new Intent();
                Bundle b = new Bundle();
                // The caller reads the result under "Comentarios", which is a different key from
                // the "comentario" argument.
                b.putString("Comentarios",etComentarios.getText().toString());
                returnIntent.putExtras(b);
                // The activity must be attached here, because the result is set and the activity
                // finished in that order.
                getActivity().setResult(Activity.RESULT_OK,returnIntent);
                getActivity().finish();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.title_comentarios));
        // Asks for the keyboard to be visible so it opens together with the focus request below.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        etComentarios.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when the screen is left, undoing the forced-visible mode from
        // onResume.
        ViewUtils.hideSoftKeyboard(getActivity());
    }
}
