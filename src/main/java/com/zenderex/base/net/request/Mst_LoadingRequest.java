/*
 * Base for upload and download requests. It holds a parameter map, a list of files to send, a
 * download path, a request code and a loading listener, and subclasses supply the token reset.
 */
package com.zenderex.base.net.request;

import com.zenderex.base.bean.UploadFile;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class Mst_LoadingRequest implements Mst_BaseRequest {

    private HashMap<String, String> params = new HashMap<String, String>();
    private ArrayList<UploadFile> files = new ArrayList<>();
    public String REQUEST_URL = "";
    public String REQUEST_DESC = "";
    public boolean isNeedToken = true;
    public String DOWNLOAD_FILE_PATH = "";
    public int REQUEST_CODE = -1;
    public Mst_OnNetLoadingListener callback = null;

    public Mst_LoadingRequest(Mst_OnNetLoadingListener callback) {
        super();
        this.callback = callback;
    }

    public Mst_LoadingRequest(String mRequestUrl, int mRequestCode, Mst_OnNetLoadingListener callback) {
        super();
        this.REQUEST_CODE = mRequestCode;
        this.REQUEST_URL = mRequestUrl;
        this.callback = callback;
    }

    public abstract void resetToken();

    @Override
    public void addParams(String key, String value) {
        // Unlike Mst_HttpRequest there is no empty check: any key and value, null included, is
        // stored, and it replaces an earlier value for that key.
        removeParams(key);
        this.params.put(key, value);
    }

    @Override
    public void removeParams(String key) {
        if (this.params.containsKey(key)) {
            this.params.remove(key);
        }
    }

    public void clearParams() {
        this.params.clear();
    }

    public HashMap<String, String> getParams() {
        return this.params;
    }

    public void addFile(UploadFile file) {
        // Files build up across calls and duplicates are kept; only the list from getFiles can
        // remove them.
        files.add(file);
    }

    public void addFile(ArrayList<UploadFile> targetfiles) {
        // Throws on a null list, since addAll needs a collection.
        files.addAll(targetfiles);
    }

    public ArrayList<UploadFile> getFiles() {
        // Returns the live list, so changes made by callers affect what the request holds.
        return this.files;
    }

}
