/*
 * Drives the app under Robolectric with native graphics, so images decode to real pixels. launch
 * writes a four-node JSON tree to a temporary file and names it in the firebase.database property
 * before starting MainActivity; each test then turns pages with Start.show, which waits for a
 * grid's cards and images, and checks what the grid or the full-screen image shows.
 */
package com.pelsanex.appMugguluRangavallulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Node names in page order: the tests expect page i to show node i.
     */
    static final String[] NODES = {"Muggulu1", "Muggulu2", "Muggulu3", "Special"};
    /**
     * Page 0 has three designs, so its grid has a second row to check; the others have two.
     */
    static final String[][] IMAGES = {{"red", "orange", "yellow"}, {"green", "teal"}, {"blue", "purple"}, {"pink", "red"}};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static String image(int page, int design) {
        // A path relative to the working directory, e.g. image(1, 0) gives stubs/images/green.png;
        // the same string is the extra that FullImage receives.
        return "stubs/images/" + IMAGES[page][design] + ".png";
    }

    static String title(int page, int design) {
        return NODES[page] + " design " + design;
    }

    MainActivity launch() throws Exception {
        StringBuilder json = new StringBuilder("{");
        for (int page = 0; page < NODES.length; page++) {
            json.append(page == 0 ? "" : ",").append('"').append(NODES[page]).append("\":{");
            for (int design = 0; design < IMAGES[page].length; design++) {
                // Each design becomes a child keyed k0, k1 and so on, e.g.
                // "k0":{"image":"stubs/images/red.png","title":"Muggulu1 design 0"}; these keys
                // sort as strings, which keeps design order only while there are fewer than ten.
                json.append(design == 0 ? "" : ",").append("\"k").append(design).append("\":{\"image\":\"")
                        .append(image(page, design)).append("\",\"title\":\"").append(title(page, design)).append("\"}");
            }
            json.append('}');
        }
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), json.append('}').toString().getBytes("UTF-8"));
        // Set before setup, because the database reference reads this property each time a
        // listener is added.
        System.setProperty("firebase.database", file.getPath());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachPageShowsItsOwnNodeInTwoColumns() throws Exception {
        MainActivity activity = launch();
        for (int page = 0; page < NODES.length; page++) {
            RecyclerView grid = Start.show(activity, page);
            List<String> titles = new ArrayList<>(), expected = new ArrayList<>();
            for (int design = 0; design < IMAGES[page].length; design++) {
                expected.add(title(page, design));
            }
            // Only cards laid out on screen are children, so every design must fit in the visible
            // grid.
            for (int i = 0; i < grid.getChildCount(); i++) {
                titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.text_title)).getText().toString());
            }
            assertEquals(expected, titles);
            // Cards 0 and 1 share a top and card 1 starts right of card 0, so they sit in one row
            // of two columns.
            assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
            assertTrue(grid.getChildAt(1).getLeft() > grid.getChildAt(0).getRight());
        }
        RecyclerView grid = Start.show(activity, 0);
        // Card 2 starts below card 0, so the third design wraps to a second row.
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getBottom());
    }

    @Test
    public void withoutDatabaseNoDialogStaysAndGridsAreEmpty() throws Exception {
        // This file is never created, so the read fails and each listener gets onCancelled.
        System.setProperty("firebase.database", new File(folder.getRoot(), "none.json").getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int page = 0; page < NODES.length; page++) {
            assertEquals(0, Start.show(activity, page).getChildCount());
        }
        // At least one dialog was shown, and after the cancels none is still showing.
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aPageLeftBeforeItsDataArrivesIsLeftAloneAndLoadsWhenShownAgain() throws Exception {
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Jumping to the last page makes the pager create page 2 as its neighbour without idling
        // the main looper, so page 2's data has not been delivered yet.
        pager.setCurrentItem(3, false);
        RecyclerView left = activity.findViewById(R.id.gdk_recycler);
        // Back to the first page before the third's data has come: the third page's view goes.
        Start.show(activity, 0);
        // Page 2's old grid never got an adapter, so the late answer was not applied to the view
        // that was dropped.
        assertNull(left.getAdapter());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // Shown again, page 2 loads and lays out both of its designs.
        assertEquals(IMAGES[2].length, Start.show(activity, 2).getChildCount());
    }

    @Test
    public void tappingAnImageOpensItFullScreen() throws Exception {
        MainActivity activity = launch();
        for (int page = 0; page < NODES.length; page++) {
            Start.show(activity, page).getChildAt(1).findViewById(R.id.image_id).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(FullImage.class.getName(), intent.getComponent().getClassName());
            assertEquals(image(page, 1), intent.getStringExtra("image_key"));

            FullImage fullImage = Robolectric.buildActivity(FullImage.class, intent).setup().get();
            ImageView imageView = fullImage.findViewById(R.id.full_image);
            // Polls up to 100 times, 20 ms apart, idling this activity's looper so Glide can set
            // the drawable.
            for (int tries = 0; tries < 100 && !Start.loaded(imageView); tries++) {
                shadowOf(fullImage.getMainLooper()).idle();
                Thread.sleep(20);
            }
            int shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(0, 0);
            // Glide 3 decodes to RGB_565, which keeps the top 5, 6 and 5 bits of red, green and blue.
            assertEquals(BitmapFactory.decodeFile(image(page, 1)).getPixel(0, 0) & 0xF8FCF8, shown & 0xF8FCF8);
        }
    }
}
