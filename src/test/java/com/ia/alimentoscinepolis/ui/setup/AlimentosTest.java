package com.ia.alimentoscinepolis.ui.setup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        HomeActivityMVP home = FoodScreens.home(2);
        home.findViewById(R.id.action_alimentos).performClick();
        assertTrue(Screens.texts(home).toString(), Screens.waitFor(() -> Screens.shows(home, "Barcelona Diagonal")));
        assertFalse(Screens.shows(home, "Madrid"));

        FoodScreens.click(home, "Barcelona Diagonal");
        boolean menu = Screens.waitFor(() -> Screens.shows(home, "Palomitas"));
        assertTrue(Screens.texts(home).toString(), menu && Screens.shows(home, "Bebidas")
                && Screens.shows(home, "Combos") && Screens.shows(home, "Snacks"));
        assertFalse(Screens.shows(home, "Refrescos"));
    }

    @Test
    public void withoutAConnectionTheMenuIsNotOpenedAndThePersonIsTold() throws Exception {
        HomeActivityMVP home = FoodScreens.home(2);
        home.findViewById(R.id.action_alimentos).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shows(home, "Barcelona Diagonal")));

        server.stop();
        try {
            FoodScreens.click(home, "Barcelona Diagonal");
            assertTrue(Screens.texts(home).toString(),
                    Screens.waitFor(() -> Screens.shows(home, "Revisa tu conexión a internet")));
            assertFalse(Screens.shows(home, "Palomitas"));
        } finally {
            server = StandInServer.start();
            System.setProperty("backend.url", server.url());
        }
    }
}
