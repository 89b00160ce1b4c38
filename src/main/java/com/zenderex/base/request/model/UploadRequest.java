/*
 * Collects the settings of one transfer: form fields in a HashMap, where a repeated key keeps only
 * its last value, and upload files in a list that callers can append to or replace. Each subclass
 * supplies prepare().
 */
package com.zenderex.base.request.model;

import com.zenderex.base.bean.UploadFile;
import com.zenderex.base.listener.TransferListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A multipart upload to url (or, for downloads, a GET of url written to path). Reports through
 * listener.
 */
public abstract class UploadRequest {

    public String url = "";
    public String path = "";
    public int requestType;
    public boolean needToken = true;
    public TransferListener listener;
    private HashMap<String, String> params = new HashMap<String, String>();
    private ArrayList<UploadFile> files = new ArrayList<UploadFile>();

    public UploadRequest(TransferListener listener) {
        this.listener = listener;
    }

    /**
     * Chains to the listener constructor, then fills url and requestType; the other constructor
     * leaves url and path empty and requestType 0.
     */
    public UploadRequest(String url, int requestType, TransferListener listener) {
        this(listener);
        this.url = url;
        this.requestType = requestType;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void removeParam(String key) {
        params.remove(key);
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public ArrayList<UploadFile> getFiles() {
        return files;
    }

    /**
     * Replaces the list reference, so later addUploadFile calls append to the caller's own list.
     */
    public void setFiles(ArrayList<UploadFile> files) {
        this.files = files;
    }

    public void addUploadFile(UploadFile file) {
        files.add(file);
    }

    /** Called right before sending. */
    public abstract void prepare();
}
