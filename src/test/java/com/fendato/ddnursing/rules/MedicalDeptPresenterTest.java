/*
 * Checks two paths in MedicalDeptPresenter through a view that records its callbacks.
 * medicalDetail splits a task's comma-joined garbage_photo into one image item and one LocalMedia
 * per URL, and reports nothing for a task with no photos. uploadOutImg uploads multipart files and
 * hands back the stored URLs as one comma-joined string, or an empty string when there are no
 * files.
 */
package com.fendato.ddnursing.rules;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.bean.ImageItemBean;
import com.fendato.ddnursing.presenter.MedicalDeptPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** MedicalDeptPresenter's photo split (the record's comma-joined photos) and the join of uploaded URLs. */
public class MedicalDeptPresenterTest extends AppTestBase {
    /**
     * Each list entry holds the image items from one responseDetail call, in call order.
     */
    private final List<List<ImageItemBean>> items = new ArrayList<>();
    /**
     * Filled in step with items, so index n of both lists comes from the same call.
     */
    private final List<List<LocalMedia>> previews = new ArrayList<>();
    /**
     * One string per responseimg call, in call order.
     */
    private final List<String> uploaded = new ArrayList<>();

    @Test
    public void recordPhotosAreSplitOnCommas() {
        login();
        String[] urls = {"http://127.0.0.1/files/a.png", "http://127.0.0.1/files/b.png", "http://127.0.0.1/files/c.png"};
        // Three URLs joined with commas give the single field value that the presenter must split
        // again.
        server.task(1033).addProperty("garbage_photo", String.join(",", urls));
        presenter().medicalDetail(1033);
        waitFor(() -> items.size() == 1);
        assertEquals(3, items.get(0).size());
        for (int i = 0; i < urls.length; i++) {
            LocalMedia media = previews.get(0).get(i);
            assertEquals(urls[i], items.get(0).get(i).getUrl());
            // Each preview's path, compress path and Android Q path must all be the raw URL, in
            // the same order as the field.
            assertArrayEquals(new String[]{urls[i], urls[i], urls[i]},
                    new String[]{media.getPath(), media.getCompressPath(), media.getAndroidQToPath()});
        }

        presenter().medicalDetail(1034);   // one photo, no comma
        waitFor(() -> items.size() == 2);
        assertEquals(1, items.get(1).size());
        assertEquals(server.task(1034).get("garbage_photo").getAsString(), items.get(1).get(0).getUrl());
        assertEquals(1, previews.get(1).size());

        presenter().medicalDetail(1024);   // not signed out yet: no photos, the view is not called
        settle();
        // The count stays at 2, which shows responseDetail was not called for task 1024.
        assertEquals(2, items.size());
    }

    @Test
    public void uploadedUrlsAreJoinedWithCommas() {
        MedicalDeptPresenter presenter = presenter();
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Two parts, each with a one-byte PNG body, so the upload should return two URLs.
        for (int i = 1; i <= 2; i++) {
            parts.add(MultipartBody.Part.createFormData("file" + i, "p" + i + ".png",
                    RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) i})));
        }
        presenter.uploadOutImg(Collections.singletonMap("cate", "medical"), parts);
        waitFor(() -> uploaded.size() == 1);
        String[] urls = uploaded.get(0).split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            // Each returned URL must resolve to a file the test server has stored.
            assertNotNull(url, server.file(url));
        }

        presenter.uploadOutImg(Collections.singletonMap("cate", "medical"), new ArrayList<>());
        waitFor(() -> uploaded.size() == 2);
        // An empty part list must still call the view, with an empty string.
        assertEquals("", uploaded.get(1));
    }

    private MedicalDeptPresenter presenter() {
        // A new presenter is built on each call, but they all report into this test's shared
        // lists.
        MedicalDeptPresenter presenter = new MedicalDeptPresenter();
        presenter.mContext = app;
        presenter.setVM(new MedicalDeptPresenter.View() {
            @Override
            public void responseimg(String url) {
                uploaded.add(url);
            }

            @Override
            public void deptSuccess() {
            }

            @Override
            public void responseDetail(String remark, List<ImageItemBean> imgList, List<LocalMedia> imglocalLst) {
                items.add(imgList);
                previews.add(imglocalLst);
            }
        });
        return presenter;
    }
}
