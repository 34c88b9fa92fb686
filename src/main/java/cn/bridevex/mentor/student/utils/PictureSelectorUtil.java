/*
 * Opens RxGalleryFinal pickers for images or videos, and a GPreviewBuilder image viewer, from a
 * BaseActivity, each behind a runtime-permission check. Every picker and preview method hands a
 * CheckPermListener to BaseActivity.checkPermission and builds and starts the gallery or viewer
 * only inside agreeAllPermission; the other callback is empty. Picker results reach the caller
 * through its RxBusResultDisposable, and the two convert methods turn those result events into
 * paths of files that exist on disk. The View-based preview overloads compute on-screen bounds
 * with getViewBoundsRect and then delegate to the Rect or entity-list overloads.
 */
package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.bridevex.mentor.student.entitys.PreviewInfoEntity;
import cn.bridevex.mentor.student.uis.fragments.ImageDownloadFragment;

import com.leo.afbaselibrary.uis.activities.BaseActivity;
import com.leo.afbaselibrary.utils.ScreenUtil;
import com.previewlibrary.GPreviewBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择工具
 */
public class PictureSelectorUtil {

    /**
     * 显示图片选择器
     * 跳转到图片详情将图片进行裁剪
     *
     * @param baseActivity
     * @param isShowCamera true显示相机
     * @param rxBusResultSubscriber
     */
    public static void showPictureSelectorSingle(final BaseActivity baseActivity, final boolean isShowCamera, final boolean isCrop, final RxBusResultDisposable<ImageRadioResultEvent> rxBusResultSubscriber,
                                                 final IRadioImageCheckedListener radioImageCheckedListener) {
        // Storage write and camera are requested together, even when the camera entry will be
        // hidden, because the picker is built only in agreeAllPermission.
        String[] perms = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        baseActivity.checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                // subscribe registers the caller's receiver for the single-pick
                // ImageRadioResultEvent before the gallery is opened, and Glide loads the
                // thumbnails.
                RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(baseActivity).image().radio().imageLoader(ImageLoaderType.GLIDE).subscribe(rxBusResultSubscriber);
                if (!isShowCamera) {
                    rxGalleryFinal.hideCamera();
                }
                if (isCrop) {
                    // An aspect ratio of 500 by 500 is 1:1, so crops come out square whatever the
                    // source image size.
                    rxGalleryFinal.crop(true).cropWithAspectRatio(500,500);
                } else {
                    rxGalleryFinal.crop(false);
                }
                rxGalleryFinal.openGallery();
                // The crop listener is attached to this activity's RxGalleryFinalApi instance
                // after the gallery is opened, and it is passed on even when isCrop is false.
                RxGalleryFinalApi.getInstance(baseActivity).onCropImageResult(radioImageCheckedListener);
            }

            // Left empty, so this callback starts nothing.
            @Override
            public void passAllPermission() {

            }
        }, "读取系统相册需要以下权限", perms);
    }

    /**
     * 显示图片选择器
     * 跳转到图片详情将图片进行裁剪
     *
     * @param baseActivity
     * @param isShowCamera true显示相机
     * @param x
     * @param y
     * @param rxBusResultSubscriber
     */
    public static void showPictureSelectorSingleXY(final BaseActivity baseActivity, final boolean isShowCamera, final float x, final float y, final RxBusResultDisposable<ImageRadioResultEvent> rxBusResultSubscriber,
                                                   final IRadioImageCheckedListener radioImageCheckedListener) {
        String[] perms = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        baseActivity.checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(baseActivity).image().radio().imageLoader(ImageLoaderType.GLIDE).subscribe(rxBusResultSubscriber);
                if (!isShowCamera) {
                    rxGalleryFinal.hideCamera();
                }
                // Cropping is always on in this variant; x and y give the ratio, e.g. 16 and 9 for
                // a wide crop, or 1 and 1 for the same square crop as above.
                rxGalleryFinal.crop(true).cropWithAspectRatio(x, y);
                rxGalleryFinal.openGallery();
                RxGalleryFinalApi.getInstance(baseActivity).onCropImageResult(radioImageCheckedListener);
            }

            @Override
            public void passAllPermission() {

            }
        }, "读取系统相册需要以下权限", perms);
    }

    /**
     * 显示图片选择器——多选
     *
     * @param baseActivity
     * @param maxSize               最大可以选择
     * @param isShowCamera          是否显示相机
     * @param rxBusResultSubscriber
     */
    public static void showPictureSelectorMultiple(final BaseActivity baseActivity, final int maxSize, final boolean isShowCamera, final RxBusResultDisposable<ImageMultipleResultEvent> rxBusResultSubscriber) {
        String[] perms = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        baseActivity.checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                // maxSize caps how many images can be ticked, and the picks come back together as
                // one ImageMultipleResultEvent.
                RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(baseActivity).image().multiple().maxSize(maxSize).imageLoader(ImageLoaderType.GLIDE).subscribe(rxBusResultSubscriber);
                if (!isShowCamera) {
                    rxGalleryFinal.hideCamera();
                }
                rxGalleryFinal.openGallery();
            }

            @Override
            public void passAllPermission() {

            }
        }, "读取系统相册需要以下权限", perms);
    }

    /**
     * 显示视频选择器
     *
     * @param baseActivity
     * @param isShowCamera          是否显示相机
     * @param rxBusResultSubscriber
     */
    public static void showVideoSelectorSingle(final BaseActivity baseActivity, final boolean isShowCamera, final RxBusResultDisposable<ImageRadioResultEvent> rxBusResultSubscriber) {
        String[] perms = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        baseActivity.checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                // video() switches the media type, while the single-pick radio event and
                // subscriber type stay the same as for images.
                RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(baseActivity).video().radio().imageLoader(ImageLoaderType.GLIDE).subscribe(rxBusResultSubscriber);
                if (!isShowCamera) {
                    rxGalleryFinal.hideCamera();
                }
                rxGalleryFinal.openGallery();
            }

            @Override
            public void passAllPermission() {

            }
        }, "读取系统相册需要以下权限", perms);
    }

    /**
     * 显示视频选择器— —多选
     *
     * @param baseActivity
     * @param maxSize               最大可以选择
     * @param isShowCamera          是否显示相机
     * @param rxBusResultSubscriber
     */
    public static void showVideoSelectorMultiple(final BaseActivity baseActivity, final int maxSize, final boolean isShowCamera, final RxBusResultDisposable<ImageMultipleResultEvent> rxBusResultSubscriber) {
        String[] perms = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        baseActivity.checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                // Same as the multiple image picker, but listing videos; up to maxSize of them
                // arrive in one ImageMultipleResultEvent.
                RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(baseActivity).video().multiple().maxSize(maxSize).imageLoader(ImageLoaderType.GLIDE).subscribe(rxBusResultSubscriber);
                if (!isShowCamera) {
                    rxGalleryFinal.hideCamera();
                }
                rxGalleryFinal.openGallery();
            }

            @Override
            public void passAllPermission() {

            }
        }, "读取系统相册需要以下权限", perms);
    }

    /**
     * 转换
     *
     * @param imageRadioResultEvent 单图片返回值事件
     * @return 文件路路径
     */
    public static String convertSingleResultToPath(ImageRadioResultEvent imageRadioResultEvent, boolean isCrop) {
        if (imageRadioResultEvent != null) {
            ImageCropBean imageCropBean = imageRadioResultEvent.getResult();
            if (imageCropBean != null) {
                // isCrop selects the cropped file path or the original one, so it should match the
                // crop setting the picker was opened with.
                String path = (isCrop ? imageCropBean.getCropPath() : imageCropBean.getOriginalPath());
                if (!TextUtils.isEmpty(path)) {
                    // A path that is set but no longer on disk yields null, just like a missing
                    // event or bean, so callers get either an existing file path or null.
                    if (new File(path).exists()) {
                        return path;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 转换
     *
     * @param imageMultipleResultEvent 多图返回值事件
     * @return 图片文件路路径
     */
    public static ArrayList<String> convertMultipleResultToPath(ImageMultipleResultEvent imageMultipleResultEvent) {
        // The list is created up front, so the method never returns null; a null event gives an
        // empty list.
        ArrayList<String> filePathList = new ArrayList<String>();
        if (imageMultipleResultEvent != null) {
            List<MediaBean> mediaBeen = imageMultipleResultEvent.getResult();
            for (MediaBean mediaBean : mediaBeen) {
                if (!TextUtils.isEmpty(mediaBean.getOriginalPath())) {
                    // Entries with an empty path, or whose file no longer exists, are skipped, so
                    // the result can be shorter than the selection.
                    if (new File(mediaBean.getOriginalPath()).exists()) {
                        filePathList.add(mediaBean.getOriginalPath());
                    }
                }
            }
        }
        return filePathList;
    }

    /**
     * 显示图片预览
     *
     * @param activity
     * @param url
     * @param bounds
     */
    public static void showPicturePreviewSingle(final BaseActivity activity, final String url, final Rect bounds) {
        if (activity == null) {
            return;
        }
        // The preview asks for storage read and write instead of camera.
        String[] perms = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        activity.checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                // A single entry opens at index 0 with ImageDownloadFragment as the page fragment;
                // the bounds travel with the url inside PreviewInfoEntity.
                GPreviewBuilder.from(activity)
                        .setSingleData(new PreviewInfoEntity(url, bounds))
                        .setUserFragment(ImageDownloadFragment.class)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setSingleShowType(false)
                        .start();//启动
            }

            @Override
            public void passAllPermission() {

            }
        }, "读取系统相册需要以下权限", perms);
    }


    /**
     * 显示图片预览
     *
     * @param activity
     * @param entitys
     */
    public static void showPicturePreview(final BaseActivity activity, final List<PreviewInfoEntity> entitys, final int position) {
        if (activity == null) {
            return;
        }
        String[] perms = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        activity.checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                // position is the index of entitys shown first and is passed on unchecked, so it
                // should lie in 0..size-1; a dot indicator marks the current page.
                GPreviewBuilder.from(activity)
                        .setData(entitys)
                        .setUserFragment(ImageDownloadFragment.class)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }

            @Override
            public void passAllPermission() {

            }
        }, "读取文件需要以下权限", perms);
    }

    /**
     * 显示图片预览
     *
     * @param activity
     * @param url
     * @param view
     */
    public static void showPicturePreviewSingle(final BaseActivity activity, final String url, final View view) {
        if (activity == null) {
            return;
        }
        // A null view is allowed: getViewBoundsRect then returns the full-screen rectangle.
        showPicturePreviewSingle(activity, url, getViewBoundsRect(activity, view));
    }

    /**
     * 显示图片预览
     *
     * @param activity
     * @param views
     */
    @SuppressWarnings("unchecked")
    public static void showPicturePreview(final BaseActivity activity, final List urls, final int position, final List<View> views) {
        // Returns early on a null activity or an empty url or view list; views must still hold at
        // least urls.size() entries, since url i is paired with views.get(i).
        if (activity == null || views.size() == 0 || urls == null || urls.size() < 1) {
            return;
        }
        List<PreviewInfoEntity> mEntitys = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            View v = views.get(i);
            // Items of the raw urls list are turned into strings with toString, so any object
            // whose toString gives the url works.
            mEntitys.add(new PreviewInfoEntity(urls.get(i).toString(), getViewBoundsRect(activity, v)));
        }
        showPicturePreview(activity, mEntitys, position);
    }

    /**
     * 获取View所在屏幕的位置
     *
     * @param v
     */
    public static Rect getViewBoundsRect(Context mContext, View v) {
        Rect rect;
        if (v != null) {
            rect = new Rect();
            // getGlobalVisibleRect fills in the visible part of the view in root-view coordinates,
            // whose vertical offset can differ from screen coordinates.
            v.getGlobalVisibleRect(rect);
            int[] position = new int[2];
            //       获取view相对于屏幕的坐标
            v.getLocationOnScreen(position);
            //position[0]  以屏幕左上角为原点，控件x坐标
            //position[1]  以屏幕左上角为原点，控件y坐标
            //       容器顶部和屏幕顶端距离
            final int deviation = position[1] - rect.top;
            // deviation is the gap between the screen y and the visible rect's top, and both edges
            // move down by it so the height is kept. E.g. top 200, bottom 400 and screen y 260
            // give a deviation of 60, top 260 and bottom 460. Left and right stay unchanged.
            rect.top = position[1];
            rect.bottom += deviation;
        } else {
            // Without a view, the whole screen is used as the bounds.
            rect = new Rect(0, 0, ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext));
        }
        return rect;
    }

}
