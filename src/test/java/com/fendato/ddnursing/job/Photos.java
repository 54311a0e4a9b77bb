/*
 * Test helpers that drive the app's PictureSelector screens under Robolectric without running the
 * picker itself. pick clicks a trigger and checks that the selector activity was requested. It
 * then writes count fresh PNG files and hands them to the selector's static result listener.
 * preview clicks a grid cell and returns the previewer intent, and paths reads that intent's list
 * back. pick and preview both wait out the selector's double-click guard first, so each call costs
 * about 0.8 s.
 */
package com.fendato.ddnursing.job;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The photo picker and previewer (PictureSelector) as the screens use them. */
final class Photos {
    /**
     * A counter shared by every pick in the JVM, so each PNG gets a new name and colour. It is
     * never reset between tests.
     */
    private static int made;

    private Photos() {
    }

    /** Taps the view that opens the picker and answers it with count small PNGs from the cache dir. */
    static List<LocalMedia> pick(View trigger, int count) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the click so that a permission check on the way to the picker passes
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pastDoubleClickGuard();
        trigger.performClick();
        // Idling runs the click's posted work, so the start request is recorded before the next
        // assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Names run picked0.png, picked1.png and so on across calls, so a later pick never
            // overwrites an earlier file.
            File png = new File(app.getCacheDir(), "picked" + (made++) + ".png");
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            // made has already been incremented here, so the first image is 0xFF3F7FBF + 40 =
            // 0xFF3F7FE7 and the second is 0xFF3F800F. Distinct pixels give each upload distinct
            // bytes.
            bitmap.eraseColor(0xFF3F7FBF + made * 40);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(png.getPath());
            // Path and real path name the same file, so either field the screen reads leads to it.
            media.setRealPath(png.getPath());
            picked.add(media);
        }
        // The picker activity never runs: the result goes straight to the listener the screen
        // registered when it opened the picker, so this call must follow the click.
        PictureSelectionConfig.listener.onResult(picked);
        // Idling again lets the screen act on the result, for example by filling its photo grid,
        // before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return picked;
    }

    /** Taps a photo of the grid and returns the previewer's list and position. */
    static Intent preview(RecyclerView grid, int position) {
        pastDoubleClickGuard();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The clicked position must reach the previewer unchanged; -1 means the extra is missing.
        assertEquals(position, preview.getIntExtra("position", -1));
        return preview;
    }

    static List<String> paths(Intent preview) {
        List<String> paths = new ArrayList<>();
        // The for-each throws NullPointerException if the intent carries no list under this key.
        for (LocalMedia media : preview.<LocalMedia>getParcelableArrayListExtra("previewSelectList")) {
            paths.add(media.getPath());
        }
        return paths;
    }

    /** PictureSelector ignores an open within 800 ms of the one before. */
    private static void pastDoubleClickGuard() {
        try {
            // 820 ms leaves a 20 ms margin over the 800 ms guard.
            Thread.sleep(820);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }
}
