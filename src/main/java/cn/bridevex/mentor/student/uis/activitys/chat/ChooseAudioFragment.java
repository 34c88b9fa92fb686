/*
 * Shows picture items from TCVideoEditerMgr in a four-column grid and lets the user mark one. init
 * attaches the adapter to listvideofileinfo, starts a background HandlerThread and calls
 * loadVideoList. The worker fetches and reverses the list and sends it in a Message to
 * mMainHandler, which appends it and redraws the grid. Each click first clears any choice held by
 * the activity's videoPage, then toggles this page's choice and reports the result through
 * settitle. dealLeakCanary stops the worker thread.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.TCVideoFileInfo;
import cn.bridevex.mentor.student.utils.LeakCanaryUtils;
import cn.bridevex.mentor.student.utils.TCVideoEditerMgr;

import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.uis.fragments.BaseStateLoadingFragment;
import com.leo.afbaselibrary.utils.ActivityUtil;
import com.leo.afbaselibrary.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid picker over the items from TCVideoEditerMgr.getAllPictrue. It holds at most one chosen
 * item, tracked by positions and filePath together.
 */
public class ChooseAudioFragment extends BaseStateLoadingFragment {

    RecyclerView preRecyclerView;
    protected MultiItemTypeAdapter<TCVideoFileInfo> adapter;
    /**
     * The adapter is given this same list object, so adding to it and then calling
     * notifyDataSetChanged updates the grid. The positions field indexes into it.
     */
    List<TCVideoFileInfo> listvideofileinfo=new ArrayList<>();
    private TCVideoEditerMgr mTCVideoEditerMgr;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that constructs
     * the fragment. It casts message.obj back to the list the worker sent. Each message is
     * appended to the existing items rather than replacing them.
     */
    private Handler mMainHandler=new Handler(){
        public void handleMessage(Message message) {
            List<TCVideoFileInfo> temp= (ArrayList<TCVideoFileInfo>)message.obj;
            listvideofileinfo.addAll(temp);
            loadingComplete(0);
            adapter.notifyDataSetChanged();
        }
    };
    public  static ChooseAudioFragment newInstance(){
       return  new ChooseAudioFragment();
    }

    public int getPositions() {
        return positions;
    }

    public void setPositions(int positions) {
        this.positions = positions;
    }

    /**
     * -1 means nothing is chosen. Otherwise it is an index into listvideofileinfo, set by a click
     * or by setPositions.
     */
    private int positions=-1;
    /**
     * Path of the chosen item, or null when nothing is chosen. haschoose reads it, and both remove
     * and a repeat click reset it to null.
     */
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    /**
     * True only when filePath is non-null and non-empty, so a choice is judged by the path, not
     * by positions.
     */
    public boolean haschoose(){
        if (TextUtils.isEmpty(filePath)){
            return  false;
        }else{
            return  true;
        }
    }

    /**
     * Called from the other picker's click handler. It unmarks the item at positions, resets
     * positions and filePath, and redraws. When positions is already -1 it does nothing.
     */
    public  void remove(){
        if (positions!=-1){
            listvideofileinfo.get(positions).setChoose(false);
            positions=-1;
            filePath=null;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The adapter is attached before loadVideoList runs, so mMainHandler always finds adapter
        // set when the list arrives.
        GridLayoutManager layoutManager    = new GridLayoutManager(getContext(), 4);
        preRecyclerView.setLayoutManager(layoutManager);
        adapter = getAdapter();
        preRecyclerView.setAdapter(adapter);

        mTCVideoEditerMgr=TCVideoEditerMgr.getInstance(getContext());
        // The thread must be started before getLooper is called. mHandler then posts work onto
        // that looper, so the media query runs off the thread that owns the grid.
        mHandlerThread = new HandlerThread("LoadList");
        mHandlerThread.start();

        mHandler = new Handler(mHandlerThread.getLooper());
        loadVideoList();

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                TCVideoFileInfo select=(TCVideoFileInfo)o;
                // Any choice held by videoPage is cleared first, so the two pickers never both keep
                // one.
                if (((PhotoandVideoActivity)ActivityUtil.getCurrentActivity()).videoPage.haschoose()){
                    ((PhotoandVideoActivity)ActivityUtil.getCurrentActivity()).videoPage.remove();
                }
                // Example: with positions at -1, a tap on 3 marks item 3, sets filePath and calls
                // settitle(true). A tap on 5 unmarks 3 and marks 5. A second tap on 5 unmarks it,
                // resets positions to -1, clears filePath and calls settitle(false).
                if (positions==position){
                    //如果点击了同一个

                    ((PhotoandVideoActivity)ActivityUtil.getCurrentActivity()).settitle(false);
                    select.setChoose(false);
                    positions=-1;
                    filePath=null;

                }else{
                    //和上次点击的不是同一个
                    if(positions!=-1){
                        //之前选过东西
                        listvideofileinfo.get(positions).setChoose(false);
                    }
                    positions=position;
                    select.setChoose(true);
                    filePath=select.getFilePath();

                    ((PhotoandVideoActivity)ActivityUtil.getCurrentActivity()).settitle(true);
                }
                // A single full refresh redraws both the mark that was cleared and the mark that
                // was set.
                adapter.notifyDataSetChanged();
            }
        });
    }
    void loadVideoList(){
        // Without read permission nothing is loaded. On API 23 and up the permission is requested
        // with code 1, and PhotoandVideoActivity calls loadVideoList again once it is granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The job runs on the worker. Its result is handed over in a Message, so
            // listvideofileinfo and the adapter change only on mMainHandler's thread.
            mHandler.post(new Runnable() {
                  @Override
                  public void run() {
                      ArrayList<TCVideoFileInfo> infos = mTCVideoEditerMgr.getAllPictrue();
                      // Reverses the returned list in place. For example, [a, b, c] is shown as c,
                      // b, a.
                      Collections.reverse(infos);
                      Message message=new Message();
                      message.obj=infos;
                      mMainHandler.sendMessage(message);
                  }
            });

        } else{
            // Below API 23 no request is made, and the grid stays empty while read permission is
            // missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(
                        getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        }
    }
    protected MultiItemTypeAdapter<TCVideoFileInfo> getAdapter() {


        return  new  BaseAdapter<TCVideoFileInfo>(getContext(),R.layout.item_choose_video,listvideofileinfo){
            @Override
            protected void convert(CommonHolder holder, TCVideoFileInfo item, int position) {
                ImageView imageView=holder.getView(R.id.iv_thumb);

                // When getFilePath is null an empty path is used, so a File object is always built
                // for the loader.
                GlideUtils.loadImage(getContext(),new File(item.getFilePath()!=null?item.getFilePath():""),false,imageView);
                // The tv_choose mark is visible only on the item whose choose flag is set.
                holder.setVisible(R.id.tv_choose,item.isChoose());
            }
        };
    }

    /**
     * Left empty because loading starts in init through loadVideoList.
     */
    @Override
    public void loadData() {

    }

    @Override
    protected void dealLeakCanary() {
        // Quitting the worker's looper drops any pending load job and ends the thread. The
        // fragment is then handed to LeakCanaryUtils.watchLeakCanary.
        mHandlerThread.getLooper().quit();
        mHandlerThread.quit();
        LeakCanaryUtils.watchLeakCanary(this);

    }

    @Override
    public int getContentViewId() {
        // The layout must contain pre_recycler_view, which ChooseAudioFragment_ViewBinding looks
        // up.
        return R.layout.fragment_choosevideo;
    }
}
