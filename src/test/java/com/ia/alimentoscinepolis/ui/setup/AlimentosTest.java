package com.ia.alimentoscinepolis.ui.setup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.FoodScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AlimentosTest extends ServerTest {

    @Test
    public void theFoodTabListsTheCityCinemasWithFoodAndShowsTheMenuOfTheOneChosen() {
        HomeActivityMVP home = FoodScreens.home(1);
        home.findViewById(R.id.action_alimentos).performClick();
        assertTrue(Screens.texts(home).toString(), Screens.waitFor(() -> FoodScreens.cinemas(home).contains("Madrid Centro")));
        // Madrid Norte is a Madrid cinema the tab must leave out of its list.
        assertFalse(FoodScreens.cinemas(home).toString(), FoodScreens.cinemas(home).contains("Madrid Norte"));

        FoodScreens.chooseCinema(home, "Madrid Centro");
        FoodScreens.await(home, () -> FoodScreens.categories(home) != null && FoodScreens.categories(home).getChildCount() > 0);
        // cinemas returns an empty list once the list view is no longer found, so this proves the
        // list left the screen.
        assertTrue(FoodScreens.cinemas(home).isEmpty());
    }

    @Test
    public void withoutAConnectionTheMenuIsNotOpenedAndThePersonIsTold() throws Exception {
        HomeActivityMVP home = FoodScreens.home(1);
        home.findViewById(R.id.action_alimentos).performClick();
        assertTrue(Screens.waitFor(() -> FoodScreens.cinemas(home).contains("Madrid Centro")));

        // Stopping the server only after the cinema list has loaded makes just the menu download
        // fail.
        server.stop();
        try {
            FoodScreens.chooseCinema(home, "Madrid Centro");
            FoodScreens.await(home, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "No se pudo descargar el menú de alimentos".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
            // After the error the cinema list is still shown.
            assertTrue(FoodScreens.cinemas(home).contains("Madrid Centro"));
        } finally {
            // The new server may have another address, so backend.url is set again for the tests
            // that follow.
            server = StandInServer.start();
            System.setProperty("backend.url", server.url());
        }
    }
}
