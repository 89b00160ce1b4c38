/*
 * Static entry point for the library: network, download, unzip and image helpers all go through
 * these methods. Network methods create the shared netManager with Mst_NetManager.getInstance() on
 * first use and reuse it afterwards, and unZip does the same with mstIO. Camera, gallery and crop
 * methods only build an Intent and start it for a result, so the chosen request code comes back to
 * the caller's onActivityResult. Compression and scaling calls are passed straight to
 * Mst_ImageUtils.
 */
package com.zenderex.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.zenderex.base.bean.UploadFile;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;
import com.zenderex.base.exception.Mst_Exception;
import com.zenderex.base.image.Mst_ImageUtils;
import com.zenderex.base.image.fresco.Mst_FrescoLoader;
import com.zenderex.base.image.picasso.Mst_PicassoLoader;
import com.zenderex.base.io.Mst_IO;
import com.zenderex.base.net.Mst_NetManager;
import com.zenderex.base.net.parser.Mst_DataParser;
import com.zenderex.base.net.request.Mst_HttpRequest;
import com.zenderex.base.net.request.Mst_LoadingRequest;
import com.zenderex.base.utils.Mst_Utils;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.exception.ZipException;

/**
 * 入口
 */

public class Monster {

    /**
     * Assigned only by start, so it stays null until start has been called; as a static field it
     * keeps the passed context until it is replaced.
     */
    public static Context mContext = null;

    /**
     * Assigned only through the deprecated setter below.
     */
    public static Mst_DataParser mParser = null;

    /**
     * Shared by every network method here: the first one called fetches it, and later calls reuse
     * the same object.
     */
    public static Mst_NetManager netManager = null;

    public static Mst_PicassoLoader picassoLoader = null;

    public static Mst_FrescoLoader frescoLoader = null;

    /**
     * Filled on the first unZip call and reused by later ones.
     */
    public static Mst_IO mstIO = null;


    /**
     * Only stores the context; the network and IO objects are fetched lazily by the methods that
     * need them, not here.
     */
    public static void start(Context context) {

        mContext = context;

    }

    @Deprecated
    public static void setNetDataPaser(Mst_DataParser mst_parser) {

        mParser = mst_parser;

    }

    /**
     * 获取网络数据
     *
     * @param request
     */
    public static void sendHttpRequest(Mst_HttpRequest request) {

        // Fetch the manager only on the first network call; every later call uses the stored
        // instance.
        if (netManager == null) {

            netManager = Mst_NetManager.getInstance();

        }

        netManager.sendHttpRequest(request);

    }


    /**
     * 上传文件
     *
     * @param request
     * @param fileKey 文件参数名
     * @param filePaths 文件路径
     */
    public static void uploadFile(Mst_LoadingRequest request, String fileKey, String... filePaths) {

        if (null == netManager) {

            netManager = Mst_NetManager.getInstance();

        }

        // Files are added only when a key is given and at least one path is passed, each path as
        // its own UploadFile under that same key; for example key "img" with paths a.jpg and b.jpg
        // adds two files, both named "img". With an empty key the paths are ignored.
        if (!Mst_Utils.isEmpty(fileKey) && filePaths.length > 0) {

            for (int i = 0; i < filePaths.length; i++) {

                UploadFile uploadFile = new UploadFile(fileKey, filePaths[i]);

                request.addFile(uploadFile);
            }

        }

        // Sent whether or not files were added above, so a request that already carries files
        // still goes out.
        netManager.uploadFile(request);

    }

    /**
     * 上传文件
     *
     * @param request
     */
    public static void uploadFile(Mst_LoadingRequest request) {

        if (netManager == null) {

            netManager = Mst_NetManager.getInstance();

        }

        netManager.uploadFile(request);

    }

    /**
     * 上传图片
     *
     * @param request
     * @param fileKey  文件参数名
     * @param bitmap   要上传的图片
     * @param filePath
     */
    public static void uploadImageFile(Mst_LoadingRequest request, String fileKey, Bitmap bitmap, String filePath) {

        if (null == netManager) {

            netManager = Mst_NetManager.getInstance();

        }

        // The bitmap and path are handed over unchanged; how they become the upload body is
        // decided by the manager.
        netManager.uploadFile(request, fileKey, bitmap, filePath);

    }


    /**
     * 下载
     *
     * @param request
     */
    public static void downloadFile(Mst_LoadingRequest request) {

        if (null == netManager) {

            netManager = Mst_NetManager.getInstance();

        }

        netManager.downLoad(request);

    }


    /**
     * Shortcut that builds its own request from a URL, a target path and a listener instead of
     * taking a prepared request.
     */
    public static void downloadFile(String url,String filePath,Mst_OnNetLoadingListener listener){

        if (null == netManager) {

            netManager = Mst_NetManager.getInstance();

        }

        // The second constructor argument is passed as 0, and resetToken is given an empty body,
        // so asking this request to reset a token does nothing.
        Mst_LoadingRequest loadingRequest = new Mst_LoadingRequest(url,0,listener) {
            @Override
            public void resetToken() {

            }
        };
        // The destination is stored on the request's public field before the request is handed to
        // downLoad.
        loadingRequest.DOWNLOAD_FILE_PATH = filePath;

        netManager.downLoad(loadingRequest);

    }


    /**
     * 解压zip文件
     * @param zipFile 压缩源文件
     * @param zipFileTo 解压后的目标目录
     * @param password 压缩密码
     * @param mst_zipListener 回调
     * @throws ZipException
     */
    public static void unZip(File zipFile, String zipFileTo, String password, Mst_IO.UnZipListener mst_zipListener) throws ZipException {

        if (mstIO == null) {

            mstIO = Mst_IO.getInstance();

        }

        // Any ZipException from Mst_IO is not caught here and reaches the caller.
        mstIO.unZip(zipFile, zipFileTo, password, mst_zipListener);

    }




    /**
     * 照相获取图片
     * @param isPreCamer 使用前置摄像头
     * @param activity
     * @param imgUri 图片存储路径
     * @param PHOTO_REQUEST_CAREMA 唯一标识
     */
    public static void getPhotoFromCamera(boolean isPreCamer, Activity activity, Uri imgUri, int PHOTO_REQUEST_CAREMA) {

        // EXTRA_OUTPUT below asks the camera app to write the full image to imgUri, so the caller
        // reads the photo from that URI when the result arrives.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (isPreCamer) {

            // This extra, set to 1, asks for the front camera; only camera apps that read it will
            // honour it.
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);// 调用前置摄像头

        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);

        activity.startActivityForResult(intent, PHOTO_REQUEST_CAREMA);

    }


    /**
     * 图库获取图片的方法
     *
     * @param activity
     * @param PHOTO_REQUEST_GALLERY 唯一标识
     */
    public static void getPhotoFromGallery(Activity activity, int PHOTO_REQUEST_GALLERY) {

        Intent intent;

        // Before API 19 the picker uses ACTION_GET_CONTENT filtered to image types; from 19 on it
        // uses ACTION_PICK on the external images collection.
        if (Build.VERSION.SDK_INT < 19) {

            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        } else {

            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        }

        activity.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);

    }

    /**
     * 裁剪正方形图片
     * @param activity
     * @param uri 裁剪源文件
     * @param width 裁剪图片宽度
     * @param height 裁剪图片高度
     * @param PHOTO_REQUEST_CUT 唯一标识
     * @throws Mst_Exception
     */
    public static void cropSquareImage(Activity activity, Uri uri, int width, int height, int PHOTO_REQUEST_CUT) throws Mst_Exception {

        // Fixes the aspect ratio at 1:1, so the crop box is square whatever width and height are
        // passed.
        cropSquareImage(activity, uri, width, height, 1, 1, PHOTO_REQUEST_CUT);
    }


    public static void cropSquareImage(Activity activity, Uri uri, int width, int height, int rX, int rY, int PHOTO_REQUEST_CUT) throws Mst_Exception {

        // The content URI is turned into a file path because the size check below decodes from a
        // path.
        String path = Mst_Utils.getPathFromContentUri(activity, uri);

        if (Mst_Utils.isEmpty(path)) {

            throw new Mst_Exception("获取图片路径失败,uri = " + uri.toString());


        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag decodeFile reads only the header: it returns no bitmap but fills outWidth
        // and outHeight, so the check costs no pixel memory.
        options.inJustDecodeBounds = true;//表示只是解析图片边界

        BitmapFactory.decodeFile(path, options);//解析图片得到大小信息

        // Example: asking for 300x300 from a 640x280 image fails because 280 < 300. If the file
        // cannot be decoded, outWidth and outHeight are -1, so this exception is thrown then too.
        if (options.outWidth < width || options.outHeight < height) {

            throw new Mst_Exception("当前图片分辨率过小");

        }

        // Uses the "com.android.camera.action.CROP" action; return-data true asks for the cropped
        // bitmap to come back in the result Intent's extras rather than as a file.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", rX);// 这两项为裁剪框的比例
        intent.putExtra("aspectY", rY);
        // The output size equals the width and height already checked above against the source
        // size.
        intent.putExtra("outputX", width);//图片输出大小
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", true);

        activity.startActivityForResult(intent, PHOTO_REQUEST_CUT);

    }


    /**
     * 压缩图片
     *
     * @param srcfile    源文件
     * @param targetFile 压缩后的目标文件
     * @param maxWidth   期望压缩到的宽度
     * @param maxHeight  期望压缩到的高度
     */
    public static void compressImageFile(File srcfile, File targetFile, int maxWidth, int maxHeight) throws IOException {

        // Only forwards to Mst_ImageUtils; an IOException from it reaches the caller.
        Mst_ImageUtils.compressImageFile(srcfile, targetFile, maxWidth, maxHeight);

    }

    /**
     * 压缩图片
     *
     * @param file      源文件
     * @param maxWidth  期望压缩到的宽度
     * @param maxHeight 期望压缩到的高度
     */
    public static void compressImageFile(File file, int maxWidth, int maxHeight) throws IOException {

        // Single-file form: unlike the version above it takes no target file, so where the result
        // is written is left to Mst_ImageUtils.
        Mst_ImageUtils.compressImageFile(file, maxWidth, maxHeight);

    }


    /**
     * 获取缩放后的图片
     *
     * @param path      图片路径
     * @param maxWidth  期望的宽度
     * @param maxHeight 期望的高度
     * @return
     */
    public static Bitmap getScaledBitmap(String path, int maxWidth, int maxHeight) {

        // Thin pass-through; how the bitmap is scaled to the bounds is decided by Mst_ImageUtils.
        return Mst_ImageUtils.getScaledBitmap(path, maxWidth, maxHeight);

    }

    /**
     * 获取缩放后的图片
     *
     * @param srcFile   图片文件
     * @param maxWidth  期望图片宽度
     * @param maxHeight 期望图片高度
     * @return
     */
    public static Bitmap getScaledBitmap(File srcFile, int maxWidth, int maxHeight) {

        return Mst_ImageUtils.getScaledBitmap(srcFile, maxWidth, maxHeight);

    }


    /**
     * 获取缩放后的图片资源
     *
     * @param context   上下文
     * @param drawable  资源id
     * @param maxWidth  期望图片宽度
     * @param maxHeight 期望图片高度
     * @return
     */
    public static Bitmap getScaledBitmap(Context context, int drawable, int maxWidth, int maxHeight) {

        // Same as the other forms, but the source is a drawable resource id read through the given
        // context.
        return Mst_ImageUtils.getScaledBitmap(context, drawable, maxWidth, maxHeight);


    }


}
