package com.ia.alimentoscinepolis.database;

/**
 * Columns read from the tables of the food catalogue database.
 */
public final class DBContract {

    private DBContract() {
    }

    /**
     * Table VIP_CategoriaProducto.
     */
    public static final class CategoriasProductos {

        public static final String[] COLUMNAS = {
                "Id", "IdPadre", "Nombre", "Orden", "Clave", "Imagen"
        };
    }

    /**
     * Table VIP_Producto; HOPK is the product's sku.
     */
    public static final class Productos {

        public static final String[] COLUMNAS = {
                "Id", "IdCategoria", "HOPK", "Nombre", "NombreCompleto", "Descripcion", "Imagen", "Precio",
                "Orden", "EsVisible"
        };
    }
}
