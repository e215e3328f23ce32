package com.pelsanex.appMugguluRangavallulu;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/*
 Starts the app under Robolectric, its host here: the launcher, with the database file named by
 -Dfirebase.database=PATH. Prints each page's title and the titles of the cards that it shows, and
 saves a PNG of each page under target/.
   mvn test -Dtest=Start -Dfirebase.database=stubs/database.json
*/
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    static final int[] GRIDS = {R.id.knr_recycler, R.id.pdpl_recycler, R.id.gdk_recycler, R.id.wrngl_recycler};

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int page = 0; page < GRIDS.length; page++) {
            RecyclerView grid = show(activity, page);
            System.out.println(pager.getAdapter().getPageTitle(page));
            for (int i = 0; i < grid.getChildCount(); i++) {
                System.out.println("    " + ((TextView) grid.getChildAt(i).findViewById(R.id.text_title)).getText());
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/page-" + (page + 1) + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Turns the launcher to a page and waits, a bounded while, for its cards and their images. */
    static RecyclerView show(MainActivity activity, int page) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
        RecyclerView grid = activity.findViewById(GRIDS[page]);
        int tries = 0;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (++tries < 100 && !loaded(grid));
        return grid;
    }

    static boolean loaded(View view) {
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        RecyclerView grid = (RecyclerView) view;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (!loaded(grid.getChildAt(i).findViewById(R.id.image_id))) return false;
        }
        // A grid with no adapter has had no data, and waits for none.
        return grid.getChildCount() > 0 || grid.getAdapter() == null;
    }
}
