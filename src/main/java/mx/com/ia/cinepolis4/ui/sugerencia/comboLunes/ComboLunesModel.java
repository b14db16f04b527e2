/*
 * Two flags the presenter keeps for one load: whether the routes call and the database call have
 * finished. Both start false, and the combo shows only when both are true.
 */
package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import java.io.Serializable;

public class ComboLunesModel implements Serializable {

    private boolean routesLoaded;
    private boolean dataBaseLoaded;

    public boolean isRoutesLoaded() {
        return routesLoaded;
    }

    public void setRoutesLoaded(boolean routesLoaded) {
        this.routesLoaded = routesLoaded;
    }

    public boolean isDataBaseLoaded() {
        return dataBaseLoaded;
    }

    public void setDataBaseLoaded(boolean dataBaseLoaded) {
        this.dataBaseLoaded = dataBaseLoaded;
    }
}
