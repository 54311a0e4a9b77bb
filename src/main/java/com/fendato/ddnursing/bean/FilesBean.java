package com.fendato.ddnursing.bean;

import java.util.List;

/**
 * Reply of file/uploadMutiFile: one entry per stored file.
 */
public class FilesBean {

    /**
     * Null, not empty, when the reply leaves out list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
