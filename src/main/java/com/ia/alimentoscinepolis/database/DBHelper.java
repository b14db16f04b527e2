/*
 * Reads a prebuilt, read-only SQLite catalog of food products and turns its rows into model
 * objects for categories, products, sizes, ingredients, features, complements, extras, combos,
 * suggestions and routes. No SQL here builds the tables; copyDataBase places a file at the app's
 * database path and the query methods then read from it. Each query method calls open(), which
 * stores a fresh read-only connection in the shared database field, runs one or more queries, and
 * calls close(). getSugerencias and getIdsSubcategorias call other query methods while a cursor is
 * still being read, so they save and restore that field around the nested call.
 */
package com.ia.alimentoscinepolis.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.RouteBD;
import com.ia.alimentoscinepolis.models.Tamanio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Used only to resolve the on-disk path of the database file.
     */
    private Context context;

    /**
     * Connection created by the latest open() call and shared by all query methods. A nested
     * open() replaces it, so a caller that loops over a cursor while calling another query method
     * must keep its own reference.
     */
    private SQLiteDatabase database;

    /**
     * The schema version is fixed at 1, and the file name matches the path used by copyDataBase,
     * checkDataBase and open, so all of them refer to the same file.
     */
    public DBHelper(Context context) {
        super(context, "alimentos_cinepolis.sqlite", null, 1);
        this.context = context;
    }

    /**
     * Left empty because the tables arrive with the copied file and are not created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Closes the connection from open() and then lets SQLiteOpenHelper close the one it opened
     * itself, such as the one made by getReadableDatabase in copyDataBase.
     */
    @Override
    public synchronized void close() {

        if(database != null)
            database.close();

        super.close();

    }

    /**
     * Replaces the database file with the bytes of inputFile. When no file exists yet,
     * getReadableDatabase first makes SQLiteOpenHelper create an empty database at that path, and
     * onCreate adds nothing to it.
     */
    public void copyDataBase(File inputFile) throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist)
            this.getReadableDatabase();

        //Open your local db as the input stream
        InputStream myInput = new FileInputStream(inputFile);
        // Path to the just created empty db
        File outFile = context.getDatabasePath("alimentos_cinepolis.sqlite");
        // Returns false without error when the file already exists. The FileOutputStream below
        // truncates the file, so the copy always starts from an empty file.
        outFile.createNewFile();

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFile);
        //transfer bytes from the inputFile to the outputFile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
        // bytes actually read, so a final partial chunk of 300 bytes is written as 300 bytes, not
        // 1024.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Only checks that a file exists at the database path, not that it holds a valid database.
     */
    private boolean checkDataBase() {
        File dbFile = context.getDatabasePath("alimentos_cinepolis.sqlite");
        return dbFile.exists();
    }


    public void open(){

        // The connection is opened read-only, so no method here can change the catalog. Each call
        // makes a new connection and overwrites the field without closing the previous one.
        this.database = SQLiteDatabase.openDatabase(context.getDatabasePath( "alimentos_cinepolis.sqlite" ).getPath(), null, SQLiteDatabase.OPEN_READONLY);

    }


    /**
     * Returns the direct children of idPadre in VIP_CategoriaProducto, sorted by Orden ascending.
     * An id with no children gives an empty list.
     */
    public List<Categoria> getCategorias(int idPadre){

        List<Categoria> categorias = new ArrayList<>();

        open();

        String whereClause = "IdPadre= ?";
        String[] whereAgrs = { Integer.toString( idPadre ) };
        String orderBy = "Orden ASC";

        Cursor cursor = this.database.query( "VIP_CategoriaProducto", DBContract.CategoriasProductos.COLUMNAS, whereClause, whereAgrs, null, null, orderBy );

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){
            Categoria categoria = new Categoria();
            categoria.setId( cursor.getInt( cursor.getColumnIndex( "Id" ) ) );
            categoria.setIdPadre( cursor.getInt( cursor.getColumnIndex( "IdPadre" ) ) );
            categoria.setNombre( cursor.getString( cursor.getColumnIndex( "Nombre" ) ) );
            categoria.setOrden( cursor.getInt( cursor.getColumnIndex( "Orden" ) ) );
            categoria.setClave(cursor.getString(cursor.getColumnIndex("Clave")));
            categoria.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
            categorias.add( categoria );
        }

        close();
        cursor.close();

        return categorias;

    }

    /**
     * Lists only the products of one category whose EsVisible is 1, in Orden order. The HOPK
     * column becomes the product's sku.
     */
    public List<Producto> getProductos(int idCategoria){

        List<Producto> productos = new ArrayList<>();

        open();

        String whereClause = "IdCategoria= ? AND EsVisible = 1";
        String[] whereAgrs = { Integer.toString( idCategoria ) };
        String orderBy = "Orden ASC";

        Cursor cursor = this.database.query( "VIP_Producto", DBContract.Productos.COLUMNAS, whereClause, whereAgrs, null, null, orderBy );

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){
            Producto producto = new Producto();
            producto.setId(cursor.getInt( cursor.getColumnIndex("Id") ));
            producto.setIdCategoria( cursor.getInt( cursor.getColumnIndex( "IdCategoria" ) ) );
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString( cursor.getColumnIndex( "Nombre" ) ));
            producto.setNombreCompleto(cursor.getString( cursor.getColumnIndex( "NombreCompleto" ) ));
            producto.setDescripcion(cursor.getString( cursor.getColumnIndex( "Descripcion" ) ));
            producto.setImagen(cursor.getString( cursor.getColumnIndex( "Imagen" ) ));
            producto.setPrecio(cursor.getDouble( cursor.getColumnIndex( "Precio" ) ));
            producto.setOrden( cursor.getInt( cursor.getColumnIndex( "Orden" ) ) );
            // Because of the filter above, every product returned here gets true.
            producto.setEsVisible( cursor.getInt( cursor.getColumnIndex("EsVisible") ) == 1 ? true : false);
            productos.add( producto );
        }

        close();
        cursor.close();

        return productos;

    }

    /**
     * Looks up one product by Id. When no row matches, the returned Producto is the freshly
     * constructed one with none of its setters called, not null.
     */
    public Producto getProducto(int id)
    {
        Producto producto = new Producto();

        open();

        String whereClause = "Id= ?";
        String[] whereAgrs = { Integer.toString( id ) };

        Cursor cursor = this.database.query( "VIP_Producto", DBContract.Productos.COLUMNAS, whereClause, whereAgrs, null, null, null );

        if(cursor.moveToFirst())
        {
            producto.setId(cursor.getInt( cursor.getColumnIndex("Id") ));
            producto.setIdCategoria( cursor.getInt( cursor.getColumnIndex( "IdCategoria" ) ) );
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString( cursor.getColumnIndex( "Nombre" ) ));
            producto.setNombreCompleto(cursor.getString( cursor.getColumnIndex( "NombreCompleto" ) ));
            producto.setDescripcion(cursor.getString( cursor.getColumnIndex( "Descripcion" ) ));
            producto.setImagen(cursor.getString( cursor.getColumnIndex( "Imagen" ) ));
            producto.setPrecio(cursor.getDouble( cursor.getColumnIndex( "Precio" ) ));
            producto.setOrden( cursor.getInt( cursor.getColumnIndex( "Orden" ) ) );
            producto.setEsVisible( cursor.getInt( cursor.getColumnIndex("EsVisible") ) == 1 ? true : false);
        }

        close();
        cursor.close();

        return producto;
    }

    /**
     * Joins VIP_Tamanios with the product-size relation table and selects all columns of both. The
     * result therefore holds the size columns first and then the relation columns, in the order
     * the tables are named.
     */
    public List<Tamanio> getTamanios(int idProducto){

        List<Tamanio> tamanios = new ArrayList<>();

        open();

        Cursor cursor = this.database.query( "VIP_Tamanios,VIP_Rel_Producto_Tamanio", null,
                                            "VIP_Tamanios.Id=IdTamanio AND IdProducto= ?",
                                            new String[]{ Integer.toString( idProducto ) },
                                            null,
                                            null,
                                            null );

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){

            // Id and Precio are read by column position in the joined result
            Tamanio tamanio = new Tamanio();
            // These position-based reads depend on the table order in the FROM list above.
            // Swapping the two tables, or changing either table's columns, shifts these positions.
            tamanio.setId(cursor.getInt( 0 ));
            tamanio.setIdUpsale(cursor.getInt( cursor.getColumnIndex("IdTamanioUpsale")));
            tamanio.setUpsaleCopy(cursor.getString( cursor.getColumnIndex( "Copy" ) ));
            tamanio.setIcono(cursor.getString( cursor.getColumnIndex( "Imagen" ) ));
            tamanio.setNombre(cursor.getString( cursor.getColumnIndex( "Nombre" ) ));
            tamanio.setPrecio(cursor.getDouble( 8 ));
            // Any value of Default other than 1 gives false.
            tamanio.setEsDefault( cursor.getInt( cursor.getColumnIndex( "Default" ) ) == 1 );
            tamanios.add( tamanio );
        }

        close();
        cursor.close();

        return tamanios;
    }

    /**
     * Builds one entry per ingredient category linked to the product, and each entry carries its
     * own ingredient list. For every category row a second query loads the product's ingredients
     * in that category, so a product with n categories runs n + 1 queries on the same connection.
     */
    public List<CategoriaIngrediente> getIngredientes(int idProducto) {

        List<CategoriaIngrediente> ingredientes = new ArrayList<>();

        open();

        Cursor cursor = this.database.query( "VIP_Rel_Producto_CategoriaIngrediente,VIP_CategoriaIngrediente",
                null,
                "IdCategoriaIngrediente=VIP_CategoriaIngrediente.Id AND IdProducto= ?",
                new String[]{ Integer.toString( idProducto ) },
                null,
                null,
                null );

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){

            CategoriaIngrediente categoriaIngrediente = new CategoriaIngrediente();
            categoriaIngrediente.setIdCategoriaIngrediente(cursor.getInt( cursor.getColumnIndex( "IdCategoriaIngrediente" ) ));
            categoriaIngrediente.setNombre(cursor.getString( cursor.getColumnIndex( "Nombre" ) ));
            categoriaIngrediente.setCantidad(cursor.getInt( cursor.getColumnIndex( "CantidadIngredientes" ) ));
            categoriaIngrediente.setDescripcion(cursor.getString( cursor.getColumnIndex( "Copy" ) ));

            List<Ingrediente> listIngredientes = new ArrayList<>();

            // Filters by both the product and the category, so an ingredient linked to the product
            // under another category is not listed here.
            Cursor cursorIngrediente = this.database.query( "VIP_Rel_Producto_Ingrediente,VIP_Ingrediente",
                    null,
                    "IdIngrediente=VIP_Ingrediente.Id AND IdProducto= ? AND IdCategoriaIngrediente= ?",
                    new String[]{ Integer.toString( idProducto ), Integer.toString(categoriaIngrediente.getIdCategoriaIngrediente()) },
                    null,
                    null,
                    null );

            for(cursorIngrediente.moveToFirst(); !cursorIngrediente.isAfterLast(); cursorIngrediente.moveToNext()){

                Ingrediente ingrediente = new Ingrediente();

                ingrediente.setIdIngrediente(cursorIngrediente.getInt( cursorIngrediente.getColumnIndex( "IdIngrediente" ) ));
                ingrediente.setIdCategoriaIngrediente(cursorIngrediente.getInt( cursorIngrediente.getColumnIndex( "IdCategoriaIngrediente" ) ));
                ingrediente.setNombre(cursorIngrediente.getString( cursorIngrediente.getColumnIndex( "Nombre" ) ));
                ingrediente.setPrecio(cursorIngrediente.getDouble( cursorIngrediente.getColumnIndex( "Precio" ) ));
                ingrediente.setIcono(cursorIngrediente.getString( cursorIngrediente.getColumnIndex( "Icono" ) ));
                ingrediente.setDefault(cursorIngrediente.getInt( cursorIngrediente.getColumnIndex( "Default" ) ) == 1);
                // Selected starts equal to Default, so ingredients marked as default appear chosen
                // before the user changes anything.
                ingrediente.setSelected(cursorIngrediente.getInt( cursorIngrediente.getColumnIndex( "Default" ) ) == 1);
                ingrediente.setColor(cursorIngrediente.getString( cursorIngrediente.getColumnIndex( "Color" ) ));

                listIngredientes.add( ingrediente );
            }

            categoriaIngrediente.setIngredientes( listIngredientes );

            // Closed inside the loop so that only one inner cursor is open at a time.
            cursorIngrediente.close();

            ingredientes.add( categoriaIngrediente );
        }

        close();
        cursor.close();

        return ingredientes;
    }

    /**
     * Returns the product's features grouped by feature category, each group being a
     * CategoriaIngrediente whose ingredients are the features. Features are first gathered into
     * one flat list. Meanwhile the map collects one category object per distinct IdCatFeature,
     * each loaded once from VIP_Categoria_Feature.
     */
    public List<CategoriaIngrediente> getFeatures(int idProducto){

        List<CategoriaIngrediente> features = new ArrayList<>();
        Map<Integer, CategoriaIngrediente> mapFeature = new HashMap<>();

        open();

        //asociación de la categoría FEATURE
        Cursor cursor = this.database.query( "VIP_Feature,VIP_Rel_Producto_Feature",
                                            null,
                                            "VIP_Feature.Id=VIP_Rel_Producto_Feature.IdFeature AND IdProducto= ?",
                                            new String[]{ Integer.toString( idProducto ) },
                                            null,
                                            null,
                                            null );

        List<Ingrediente> listaTotalFeature = new ArrayList<>();

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){

            Ingrediente ingrediente = new Ingrediente();

            ingrediente.setIdIngrediente(cursor.getInt( cursor.getColumnIndex( "IdFeature" ) ));
            ingrediente.setIdCategoriaIngrediente(cursor.getInt( cursor.getColumnIndex( "IdCatFeature" ) ));
            ingrediente.setNombre(cursor.getString( cursor.getColumnIndex( "Nombre" ) ));
            // Features are reused as Ingrediente objects with a price of 0.0 and are not
            // preselected. The Codigo column is stored as the icon.
            ingrediente.setPrecio(0.0);
            ingrediente.setIcono(cursor.getString( cursor.getColumnIndex( "Codigo" ) ));
            ingrediente.setDefault(false);
            ingrediente.setSelected(false);
            ingrediente.setColor(cursor.getString( cursor.getColumnIndex( "Color" ) ));

            listaTotalFeature.add(ingrediente);

            // Only the first feature of each category triggers a category lookup. If
            // VIP_Categoria_Feature has no row for that Id, nothing is put in the map, so later
            // features of that category repeat the lookup and none of them appear in the result.
            if(!mapFeature.containsKey(ingrediente.getIdCategoriaIngrediente()))
            {
                Cursor currsor2 = this.database.query( "VIP_Categoria_Feature",
                        null,
                        "Id= ?",
                        new String[]{ Integer.toString( ingrediente.getIdCategoriaIngrediente() ) },
                        null,
                        null,
                        null );

                for(currsor2.moveToFirst(); !currsor2.isAfterLast(); currsor2.moveToNext()){
                    CategoriaIngrediente categoriaIngrediente = new CategoriaIngrediente();
                    categoriaIngrediente.setIdCategoriaIngrediente(ingrediente.getIdCategoriaIngrediente());
                    categoriaIngrediente.setNombre(currsor2.getString( currsor2.getColumnIndex( "Nombre" ) ));
                    categoriaIngrediente.setCantidad(currsor2.getInt( currsor2.getColumnIndex( "Cantidad" ) ));
                    categoriaIngrediente.setDescripcion(currsor2.getString( currsor2.getColumnIndex( "Copy" ) ));
                    mapFeature.put(ingrediente.getIdCategoriaIngrediente(), categoriaIngrediente);
                }
                currsor2.close();
            }
        }

        // Group the features under their category
        Iterator it = mapFeature.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            CategoriaIngrediente categ = (CategoriaIngrediente)pair.getValue();
            int idCategoria = (int)pair.getKey();
            List<Ingrediente> ingredientsTmp = new ArrayList<>();
            // No scheduler is given, so Observable.from emits on this thread and ingredientsTmp is
            // filled before setIngredientes runs. Within each group, features keep their cursor
            // order.
            Observable.from(listaTotalFeature).filter(ingredient -> ingredient.getIdCategoriaIngrediente() == idCategoria).subscribe(ingredientsTmp::add);
            categ.setIngredientes(ingredientsTmp);
            features.add(categ);
        }

        close();
        cursor.close();

        return features;
    }

    /**
     * Applies the same grouping as getFeatures to complements. Rows from VIP_Complemento linked to
     * the product are grouped by IdCategoriaComplemento, and each group's name, Cantidad and Copy
     * come from VIP_Categoria_Complemento.
     */
    public List<CategoriaIngrediente> getComplementos(int idProducto){

        List<CategoriaIngrediente> categoriaComplementos = new ArrayList<>();
        Map<Integer, CategoriaIngrediente> mapComplemento = new HashMap<>();

        open();

        Cursor cursor = this.database.query( "VIP_Complemento,VIP_Rel_Producto_Complemento",
                null,
                "VIP_Complemento.Id=VIP_Rel_Producto_Complemento.IdComplemento AND IdProducto= ?",
                new String[]{ Integer.toString( idProducto ) },
                null,
                null,
                null );

        List<Ingrediente> listaTotalComplementos = new ArrayList<>();


        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){

            Ingrediente complemento = new Ingrediente();

            complemento.setIdIngrediente(cursor.getInt( cursor.getColumnIndex( "IdComplemento" ) ));
            complemento.setIdCategoriaIngrediente(cursor.getInt( cursor.getColumnIndex( "IdCategoriaComplemento" ) ));
            complemento.setNombre(cursor.getString( cursor.getColumnIndex( "Nombre" ) ));
            complemento.setPrecio(0.0);
            // Complements store their Imagen column as the icon, where features use Codigo. Their
            // price is fixed at 0.0 and none start selected.
            complemento.setIcono(cursor.getString( cursor.getColumnIndex( "Imagen" ) ));
            complemento.setDefault(false);
            complemento.setSelected(false);
            complemento.setColor(cursor.getString( cursor.getColumnIndex( "Color" ) ));

            listaTotalComplementos.add(complemento);

            // Same rule as in getFeatures: a category missing from VIP_Categoria_Complemento adds
            // no map entry, so its complements are left out of the result.
            if(!mapComplemento.containsKey(complemento.getIdCategoriaIngrediente()))
            {
                Cursor currsor2 = this.database.query( "VIP_Categoria_Complemento",
                        null,
                        "Id= ?",
                        new String[]{ Integer.toString( complemento.getIdCategoriaIngrediente() ) },
                        null,
                        null,
                        null );

                for(currsor2.moveToFirst(); !currsor2.isAfterLast(); currsor2.moveToNext()){
                    CategoriaIngrediente categoriaIngrediente = new CategoriaIngrediente();
                    categoriaIngrediente.setIdCategoriaIngrediente(complemento.getIdCategoriaIngrediente());
                    categoriaIngrediente.setNombre(currsor2.getString( currsor2.getColumnIndex( "Nombre" ) ));
                    categoriaIngrediente.setCantidad(currsor2.getInt( currsor2.getColumnIndex( "Cantidad" ) ));
                    categoriaIngrediente.setDescripcion(currsor2.getString( currsor2.getColumnIndex( "Copy" ) ));
                    mapComplemento.put(complemento.getIdCategoriaIngrediente(), categoriaIngrediente);
                }
                currsor2.close();
            }
        }

        // Group the complements under their category
        Iterator it = mapComplemento.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            CategoriaIngrediente categ = (CategoriaIngrediente)pair.getValue();
            int idCategoria = (int)pair.getKey();
            List<Ingrediente> ingredientsTmp = new ArrayList<>();
            Observable.from(listaTotalComplementos).filter(complement -> complement.getIdCategoriaIngrediente() == idCategoria).subscribe(ingredientsTmp::add);
            categ.setIngredientes(ingredientsTmp);
            categoriaComplementos.add(categ);
        }

        close();
        cursor.close();

        return categoriaComplementos;

    }

    /**
     * Reads IdExtra from the relation row, which equals VIP_Extras.Id by the join condition. The
     * IdProducto filter is qualified with the relation table's name.
     */
    public List<ExtraAlimentos> getExtras(int idProducto){

        List<ExtraAlimentos> extras = new ArrayList<>();

        open();

        Cursor cursor = this.database.query( "VIP_Extras,VIP_Rel_Producto_Extras",
                null,
                "VIP_Extras.Id=IdExtra AND VIP_Rel_Producto_Extras.IdProducto= ?",
                new String[]{ Integer.toString( idProducto ) },
                null,
                null,
                null );


        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){

            ExtraAlimentos extra = new ExtraAlimentos();
            extra.setId(cursor.getInt( cursor.getColumnIndex( "IdExtra" ) ));
            extra.setNombre(cursor.getString( cursor.getColumnIndex( "Nombre" ) ));
            extra.setPrecio(cursor.getDouble( cursor.getColumnIndex( "Precio" ) ));
            extras.add(extra);
        }

        close();
        cursor.close();

        return extras;
    }


    /**
     * Returns every row of Rutas whose Code equals route exactly. An unmatched code gives an empty
     * list.
     */
    public List<RouteBD> getRoutesDB(String route){

        List<RouteBD> routesList = new ArrayList<>();

        open();

        Cursor cursor = this.database.query( "Rutas", null, "Rutas.Code=?", new String[]{ route }, null, null, null );

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){
            RouteBD routeDea = new RouteBD();
            routeDea.setId( cursor.getInt( cursor.getColumnIndex( "Id" ) ) );
            routeDea.setCode( cursor.getString( cursor.getColumnIndex( "Code" ) ) );
            routeDea.setContent( cursor.getString( cursor.getColumnIndex( "Content" ) ) );
            routesList.add( routeDea );
        }

        close();
        cursor.close();

        return routesList;
    }

    /**
     * On an empty cursor, moveToFirst leaves the position after the last row, so isAfterLast is
     * true exactly when the product has no suggestions.
     */
    public boolean hasSugerencias(int idProducto){

        open();
        String whereClause = "IdProducto= ?";
        String[] whereAgrs = { Integer.toString( idProducto ) };

        Cursor cursor = this.database.query( "VIP_Sugerencia", null, whereClause, whereAgrs, null, null, null );

        cursor.moveToFirst();

        boolean has = !cursor.isAfterLast();

        close();
        cursor.close();

        return has;
    }

    /**
     * Each suggestion row names another product in IdProductoSugerencia, and getProducto then
     * loads it in full. A missing product adds an empty Producto to the list instead of being
     * skipped.
     */
    public List<Producto> getSugerencias(int idProducto)
    {
        List<Producto> sugerencias = new ArrayList<>();

        open();

        String whereClause = "IdProducto= ?";
        String[] whereAgrs = { Integer.toString( idProducto ) };

        Cursor cursor = this.database.query( "VIP_Sugerencia", null, whereClause, whereAgrs, null, null, null );

        // getProducto calls open() and close(), which replace the field and then close the new
        // connection. The cursor's own connection stays open, so iteration continues, and
        // restoring the saved reference lets the final close() shut that connection.
        SQLiteDatabase baseSugerencias = this.database;

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
        {
            sugerencias.add(getProducto(cursor.getInt(cursor.getColumnIndex("IdProductoSugerencia"))));
        }

        this.database = baseSugerencias;
        close();
        cursor.close();

        return sugerencias;
    }

    public boolean isCombo(int idProducto){

        open();

        String whereClause = "IdProducto= ?";
        String[] whereAgrs = { Integer.toString( idProducto ) };

        Cursor cursor = this.database.query( "VIP_Rel_Producto_Categoria_Combo", null, whereClause, whereAgrs, null, null, null );

        // moveToFirst returns false on an empty cursor, so a product counts as a combo when it has
        // at least one row in the combo-category relation.
        boolean isCombo = cursor.moveToFirst();

        close();
        cursor.close();

        return isCombo;
    }

    /**
     * Creates one CategoriaCombo per relation row of the product, in the order the query returns
     * them. Each one records the size, quantity and copy for that slot of the combo.
     */
    public List<CategoriaCombo> getCategoriasCombo(int idProducto){

        List<CategoriaCombo> categoriaCombos = new ArrayList<>();

        open();

        String whereClause = "IdProducto= ?";
        String[] whereAgrs = { Integer.toString( idProducto ) };

        Cursor cursor = this.database.query( "VIP_Rel_Producto_Categoria_Combo", null, whereClause, whereAgrs, null, null, null );

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){

            CategoriaCombo categoriaCombo = new CategoriaCombo();

            categoriaCombo.setIdProducto(cursor.getInt( cursor.getColumnIndex( "IdProducto" ) ));
            categoriaCombo.setIdCategoriaCombo(cursor.getInt( cursor.getColumnIndex( "IdCategoriaCombo" ) ));
            categoriaCombo.setIdTamanio(cursor.getInt( cursor.getColumnIndex( "IdTamanio" ) ));
            categoriaCombo.setCantidad(cursor.getInt( cursor.getColumnIndex( "Cantidad" ) ));
            categoriaCombo.setCopy(cursor.getString( cursor.getColumnIndex( "Copy" ) ));

            categoriaCombos.add(categoriaCombo);
        }

        close();
        cursor.close();

        return categoriaCombos;
    }

    /**
     * Lists the products that may fill one combo category. Products whose EsVisible is 0 are
     * included, since no visibility filter is applied here.
     */
    public List<Producto> getProductosCategoriaCombo(int idCategoriaCombo){

        List<Producto> productos = new ArrayList<>();

        open();

        Cursor cursor = this.database.query( "VIP_ProductoCombo,VIP_Producto",
                                            null,
                                            "VIP_Producto.Id=IdProducto AND VIP_ProductoCombo.IdCategoriaCombo= ?",
                                            new String[]{ Integer.toString( idCategoriaCombo ) },
                                            null,
                                            null,
                                            null );

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){
            Producto producto = new Producto();
            // IdProducto equals VIP_Producto.Id by the join condition, so it gives the product's
            // id.
            producto.setId(cursor.getInt( cursor.getColumnIndex("IdProducto") ));
            producto.setIdCategoria( cursor.getInt( cursor.getColumnIndex( "IdCategoria" ) ) );
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString( cursor.getColumnIndex( "Nombre" ) ));
            producto.setNombreCompleto(cursor.getString( cursor.getColumnIndex( "NombreCompleto" ) ));
            producto.setDescripcion(cursor.getString( cursor.getColumnIndex( "Descripcion" ) ));
            producto.setImagen(cursor.getString( cursor.getColumnIndex( "Imagen" ) ));
            producto.setPrecio(cursor.getDouble( cursor.getColumnIndex( "Precio" ) ));
            producto.setOrden( cursor.getInt( cursor.getColumnIndex( "Orden" ) ) );
            producto.setEsVisible( cursor.getInt( cursor.getColumnIndex("EsVisible") ) == 1 ? true : false);
            productos.add(producto);
        }

        close();
        cursor.close();

        return productos;
    }

    public String getVersion(){


        return "";
    }

    /**
     * Searches visible products whose Nombre or NombreCompleto contains keyword, limited to
     * idCategoria and all its descendant categories and sorted by Orden.
     */
    public List<Producto> buscar(int idCategoria, String keyword){

        List<Producto> productos = new ArrayList<>();

        // Holds the descendants of idCategoria followed by idCategoria itself, so products placed
        // directly in it are also matched.
        List<Integer> idsCategorias = getIdsSubcategorias(idCategoria);
        idsCategorias.add(idCategoria);
        // Example: if category 1 has children 2 and 3, and category 2 has child 4, the list is [2,
        // 4, 3] plus 1, joined as "2,4,3,1" for the IN clause. Only integers reach the clause.
        String ids = TextUtils.join(",", idsCategorias);
        // Wrapping keyword in % on both sides makes LIKE match it anywhere in the text. The same
        // pattern is bound once for each of the two placeholders.
        String[] whereArgs = { "%" + keyword + "%" , "%" + keyword + "%" };

        // open() must come after getIdsSubcategorias, because that method opens and closes
        // connections through the same field.
        open();

        Cursor cursor = this.database.query( "VIP_Producto",
                DBContract.Productos.COLUMNAS,
                "(Nombre LIKE ? OR NombreCompleto LIKE ? ) " +
                        "AND IdCategoria IN (" + ids + ") AND EsVisible = 1", whereArgs, null, null, "Orden ASC" );

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){

            Producto producto = new Producto();
            producto.setId(cursor.getInt( cursor.getColumnIndex("Id") ));
            producto.setIdCategoria( cursor.getInt( cursor.getColumnIndex( "IdCategoria" ) ) );
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString( cursor.getColumnIndex( "Nombre" ) ));
            producto.setNombreCompleto(cursor.getString( cursor.getColumnIndex( "NombreCompleto" ) ));
            producto.setDescripcion(cursor.getString( cursor.getColumnIndex( "Descripcion" ) ));
            producto.setImagen(cursor.getString( cursor.getColumnIndex( "Imagen" ) ));
            producto.setPrecio(cursor.getDouble( cursor.getColumnIndex( "Precio" ) ));
            producto.setOrden( cursor.getInt( cursor.getColumnIndex( "Orden" ) ) );
            producto.setEsVisible( cursor.getInt( cursor.getColumnIndex("EsVisible") ) == 1 ? true : false);
            productos.add( producto );
        }

        close();
        cursor.close();

        return productos;
    }

    /**
     * Same match as the other buscar, but across all categories.
     */
    public List<Producto> buscar(String keyword){

        List<Producto> productos = new ArrayList<>();

        open();

        String[] whereArgs = { "%" + keyword + "%" , "%" + keyword + "%" };

        Cursor cursor = this.database.query( "VIP_Producto",
                DBContract.Productos.COLUMNAS,
                "(Nombre LIKE ? OR NombreCompleto LIKE ? ) " + "AND EsVisible = 1", whereArgs, null, null, "Orden ASC" );

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){

            Producto producto = new Producto();
            producto.setId(cursor.getInt( cursor.getColumnIndex("Id") ));
            producto.setIdCategoria( cursor.getInt( cursor.getColumnIndex( "IdCategoria" ) ) );
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString( cursor.getColumnIndex( "Nombre" ) ));
            producto.setNombreCompleto(cursor.getString( cursor.getColumnIndex( "NombreCompleto" ) ));
            producto.setDescripcion(cursor.getString( cursor.getColumnIndex( "Descripcion" ) ));
            producto.setImagen(cursor.getString( cursor.getColumnIndex( "Imagen" ) ));
            producto.setPrecio(cursor.getDouble( cursor.getColumnIndex( "Precio" ) ));
            producto.setOrden( cursor.getInt( cursor.getColumnIndex( "Orden" ) ) );
            producto.setEsVisible( cursor.getInt( cursor.getColumnIndex("EsVisible") ) == 1 ? true : false);
            productos.add( producto );
        }

        close();
        cursor.close();

        return productos;
    }

    /**
     * Collects all descendant category ids depth-first, with each child followed immediately by
     * its own descendants. The recursion stops at categories with no children, so it assumes the
     * IdPadre links form no cycle.
     */
    private List<Integer> getIdsSubcategorias(int id)
    {
        List<Integer> ids = new ArrayList<>();

        open();
        String whereClause = "IdPadre = ?";
        String[] whereAgrs = { Integer.toString( id ) };
        String orderBy = "Orden ASC";

        Cursor cursor = this.database.query( "VIP_CategoriaProducto", DBContract.CategoriasProductos.COLUMNAS, whereClause, whereAgrs, null, null, orderBy );

        // The recursive call opens and closes its own connection through the field. Keeping this
        // reference lets the final close() shut the connection this level's cursor uses.
        SQLiteDatabase baseActual = this.database;

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){
            int idhijo = cursor.getInt(cursor.getColumnIndex("Id"));
            ids.add(idhijo);
            List<Integer> hijo = getIdsSubcategorias(idhijo);
            if (!hijo.isEmpty())
                ids.addAll(hijo);
        }

        this.database = baseActual;
        close();
        cursor.close();

        return ids;
    }

    /**
     * Returns the Nombre of the category with this Id, or an empty string when none matches. If
     * several rows matched, the last one read wins.
     */
    public String getNombreCategoriaProducto(int idcategoria)
    {
        open();

        String whereClause = "Id = ?";
        String[] whereAgrs = { Integer.toString( idcategoria ) };

        Cursor cursor = this.database.query( "VIP_CategoriaProducto", DBContract.CategoriasProductos.COLUMNAS, whereClause, whereAgrs, null, null, null );

        String nombreCategoria = "";
        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){
            nombreCategoria = cursor.getString( cursor.getColumnIndex( "Nombre" ) );
        }

        close();
        cursor.close();

        return nombreCategoria;
    }

    /**
     * Same lookup as getNombreCategoriaProducto, but returns the Clave column instead.
     */
    public String getClaveCategoriaProducto(int idcategoria)
    {
        open();

        String whereClause = "Id = ?";
        String[] whereAgrs = { Integer.toString( idcategoria ) };

        Cursor cursor = this.database.query( "VIP_CategoriaProducto", DBContract.CategoriasProductos.COLUMNAS, whereClause, whereAgrs, null, null, null );

        String clave = "";
        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){
            clave = cursor.getString( cursor.getColumnIndex( "Clave" ) );
        }

        close();
        cursor.close();

        return clave;
    }

}
