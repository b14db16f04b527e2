/*
 * Dagger component, scoped @Singleton, that builds the object graph from ApplicationModule,
 * DataModule and DomainModule. It fills the @Inject members of App and of each cart, category,
 * cinema selection, purchase, product and setup screen listed. Dagger generates the
 * implementation, and a screen has to be injected through this component before it uses its
 * injected fields.
 */
package com.ia.alimentoscinepolis.connection.di.components;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.di.data.DataModule;
import com.ia.alimentoscinepolis.connection.di.domain.DomainModule;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule;
import com.ia.alimentoscinepolis.ui.carrito.CarritoActivity;
import com.ia.alimentoscinepolis.ui.carrito.CarritoFragment;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasFragment;
import com.ia.alimentoscinepolis.ui.complejos.SeleccionComplejoFragment;
import com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraFragment;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaFragment;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioFragment;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoFragment;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.SugerenciasFragment;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;
import com.ia.alimentoscinepolis.ui.productos.ProductosFragment;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, DataModule.class, DomainModule.class})
public interface ApplicationComponent {
    // Provision method that exposes the Context bound in the modules to code holding the
    // component, without injecting it.
    Context getContext();

    void inject(App app);

    // Members injection follows the declared parameter type, so a subclass of any listed class
    // gets only that class's fields unless it has its own inject method.
    void inject(CarritoActivity carritoActivity);

    void inject(CarritoFragment carritoFragment);

    void inject(CategoriasFragment categoriasFragment);

    void inject(SeleccionComplejoFragment seleccionComplejoFragment);

    void inject(ClearOnePayActivity clearOnePayActivity);

    void inject(CompraAlimentosActivity compraAlimentosActivity);

    void inject(ConfirmarCompraFragment confirmarCompraFragment);

    void inject(DatosEntregaFragment datosEntregaFragment);

    void inject(DatosUsuarioFragment datosUsuarioFragment);

    void inject(MetodoPagoFragment metodoPagoFragment);

    void inject(DetallePedidoFragment detallePedidoFragment);

    void inject(ComboFragment comboFragment);

    void inject(ProductoFragment productoFragment);

    void inject(SugerenciasFragment sugerenciasFragment);

    void inject(ProductosActivity productosActivity);

    void inject(ProductosFragment productosFragment);

    void inject(AlimentosFragment alimentosFragment);
}
