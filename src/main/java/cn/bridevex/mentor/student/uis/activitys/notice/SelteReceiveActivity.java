/*
 * Lets the user pick message recipients from a server list shown as a four-column grid of avatars.
 * onRefresh loads the list into the shared list field, and item clicks toggle each entry's chosen
 * flag. The header's right-hand text confirms the choice: the chosen entries are joined into
 * comma-separated ids and names and returned to the caller with result code 4001.
 */
package cn.bridevex.mentor.student.uis.activitys.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.RecipientEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收信人
 **/
public class SelteReceiveActivity extends BaseStateRefreshingActivity {

  LinearLayout rlAll;
  TextView preRightText;
  RecyclerView preRecyclerView;

  /**
   * Backing list the adapter reads; it is updated in place so the adapter keeps seeing the same
   * object.
   */
  private List<RecipientEntity> list = new ArrayList<>();

  /**
   * These buffers collect the comma-joined names and object_sn values of chosen recipients when
   * the user confirms.
   */
  private StringBuffer names = new StringBuffer();
  private StringBuffer ids = new StringBuffer();

  private MultiItemTypeAdapter<RecipientEntity> adapter;

  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    StatusBarUtil.setHeadViewPadding(this, rlAll);
    ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .init();
    GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
    preRecyclerView.setLayoutManager(layoutManager);
    adapter = getAdapter();
    preRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
        RecipientEntity recipientEntity = (RecipientEntity) item;
        // Selection state lives on the entity itself, so convert redraws the check mark from
        // isChoose on every rebind.
        recipientEntity.setChoose(!recipientEntity.isChoose());
        adapter.notifyDataSetChanged();
      }
    });
  }

  protected MultiItemTypeAdapter<RecipientEntity> getAdapter() {
    return new BaseAdapter<RecipientEntity>(this, R.layout.item_recipient_header, list) {
      @Override
      protected void convert(CommonHolder holder, RecipientEntity itemData, int position) {
        holder.setText(R.id.tv_name, itemData.getName());
        holder.setAvatarImage(R.id.iv_header, itemData.getPhoto());
        holder.setVisible(R.id.iv_choose, itemData.isChoose());
      }
    };
  }

  @Override
  protected String getTitleText() {
    // Besides returning the title, this reveals the right-hand header text and labels it as the
    // confirm action.
    preRightText.setVisibility(View.VISIBLE);
    preRightText.setText("确定");
    return "选择收信人";
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_selte_receive;
  }

  @Override
  public void onRefresh() {
    //收信人列表
    NetService.getInstance()
        .messagestudentslist()
        .compose(bindLifeCycle())
        .subscribe(new CustomApiCallback<List<RecipientEntity>>() {
          @Override
          protected void onResultError(ApiException ex) {
            // On failure, state code 3 is reported and the server's display message is shown.
            loadingComplete(3);
            showToast(ex.getDisplayMessage());
          }

          @Override
          public void onNext(List<RecipientEntity> recipients) {
            // Only a non-empty response replaces the list; a null or empty response reports state
            // 1 and leaves earlier items in place.
            if (recipients != null) {
              if (recipients.size() != 0) {
                list.clear();
                list.addAll(recipients);
                adapter.notifyDataSetChanged();
                loadingComplete(0);
              } else {
                loadingComplete(1);
              }
            } else {
              loadingComplete(1);
            }
          }
        });
  }

  public void onViewClicked(View view) {
    if (beFastClick()) return;
    switch (view.getId()) {
      case R.id.pre_right_text:
        for (RecipientEntity recipientEntity : list) {
          if (recipientEntity.isChoose()) {
            // The ids buffer decides the separator for both buffers, which keeps them aligned:
            // choosing entries A and B with sn 7 and 9 gives ids 7,9 and names A,B.
            if (ids.length() > 0) {
              names.append(",");
              ids.append(",");
            }
            names.append(recipientEntity.getName());
            ids.append(recipientEntity.getObject_sn());
          }
        }
        // With nothing chosen, the screen stays open and no result is set.
        if (ids.length() == 0) {
          showToast("请选择收信人");
          return;
        }
        Intent intent = new Intent();
        intent.putExtra("value_1", ids.toString());
        intent.putExtra("value_2", names.toString());
        // SendNoticeActivity reads value_1 as ids and value_2 as names when the result code is
        // 4001.
        setResult(4001, intent);
        finish();
        break;
    }
  }
}
