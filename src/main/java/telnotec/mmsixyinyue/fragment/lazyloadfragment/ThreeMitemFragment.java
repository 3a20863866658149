/*
 * Shows a short pull-to-refresh list of strings supplied by a DataSource assigned from outside. A
 * pull-down, or the first lazy load, waits 500 ms, replaces the items with dataSource.getData()
 * and redraws the list. The adapter gives position 0 a single-text row and position 1 a three-text
 * row. The view type chosen in getItemViewType picks the holder in onCreateViewHolder, and
 * onBindViewHolder fills a holder only if it has the expected class.
 */
package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import telnotec.mmsixyinyue.BaseActivity;
import telnotec.mmsixyinyue.MyDecoration;
import telnotec.mmsixyinyue.R;
import telnotec.mmsixyinyue.utils.SpaceItemDecoration;

public class ThreeMitemFragment extends LazyloadFragment implements XRecyclerView.LoadingListener {


    public BaseActivity hostActivity;
    public XRecyclerView recyclerView;
    /**
     * This is the adapter's backing list; loadItems refills it in place, so the adapter keeps the
     * same instance.
     */
    public List<String> items = new ArrayList<>();

    public Handler handler = new Handler();

    public CommonAdapter<String> adapter;

    public interface DataSource {
        List<String> getData();
    }

    /**
     * Must be assigned before the first refresh runs, since loadItems calls it without a null
     * check.
     */
    public DataSource dataSource;


    public ThreeMitemFragment() {
    }


    /**
     * Holder for the read_only layout used at position 0, exposing its one text view.
     */
    public class SingleTextViewHolder extends ViewHolder {

        public TextView label;

        public SingleTextViewHolder(android.content.Context context, View parent) {
            super(context,parent);
            label = parent.findViewById(R.id.mine_txt);
        }
    }

    /**
     * Holder for the read_onlyfenzu layout used at position 1, exposing its three text views.
     */
    public class TripleTextViewHolder extends ViewHolder implements View.OnClickListener {

        public TextView firstText, secondText, thirdText;

        public TripleTextViewHolder(android.content.Context context, View parent) {
            super(context,parent);
            firstText = parent.findViewById(R.id.fenzu1);
            secondText = parent.findViewById(R.id.fenzu2);
            thirdText = parent.findViewById(R.id.fenzu3);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fenzu1:
                    break;
                case R.id.fenzu2:
                    break;
                case R.id.fenzu3:
                    break;
            }
        }
    }




    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.v_recyclerview);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 30));
        recyclerView.addItemDecoration(new MyDecoration());//这句就是添加我们自定义的分隔线
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The layout id passed is 0; positions 0 and 1 inflate their own layouts in
        // onCreateViewHolder instead.
        adapter = new CommonAdapter<String>(getActivity(), 0, items) {

            public android.content.Context context;
            public LayoutInflater inflater;

            @Override
            public int getItemViewType(int position) {

                // Types are fixed by position, not by item content: position 0 is type 0, position
                // 1 is type 1, and any later position takes the base adapter's type.
                if (position == 0) {
                    return 0;
                }

                if (position == 1) {
                    return 1;
                }

                return  super.getItemViewType(position);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                 // 如果context为null，则重新初始化它
                if (context == null) {
                    context = parent.getContext();
                }
                // 如果inflater为null，则重新初始化它
                if (inflater == null) {
                    inflater = LayoutInflater.from(context);
                }

                View view;
                // Context and inflater are cached from the first parent and reused for every later
                // holder.
                switch (viewType) {
                    case 0: // 单个TextView类型
                        view= inflater.inflate(R.layout.read_only, parent, false);
                        return new SingleTextViewHolder(context, view);
                    case 1: // 复合布局类型
                        view = inflater.inflate(R.layout.read_onlyfenzu, parent, false);
                        return new TripleTextViewHolder(context, view);
                    default:
                        return super.onCreateViewHolder(parent, viewType); // 使用默认逻辑处理其他类型
                }

            }

            @Override
            public void convert(ViewHolder holder, String s, int position) {

            }

            @Override
            public int getItemCount() {

                // Delegates to the base adapter, adding no extra rows here.
                return super.getItemCount();
            }

            @Override
            public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);
                // hostActivity is set only once the adapter is attached, and the host must be a
                // BaseActivity or the cast throws.
                hostActivity = (BaseActivity) getActivity();
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {

                // Case 0 shares its branch with default, so every position except 1 goes through
                // the single-text branch. With items A, B, C, position 0 shows A and position 1
                // shows B in all three views. Position 2 gets a base-class holder, so the
                // instanceof check fails and nothing is written.
                switch (position) {
                    case 0: // 单个TextView类型
                    default:
                    if (holder instanceof SingleTextViewHolder&&position<items.size()) {
                        SingleTextViewHolder singleTextViewHolder = (SingleTextViewHolder) holder;
                        singleTextViewHolder.label.setText(items.get(position)); // 设置TextView的内容
                    }
                    break;
                    case 1: // 复合布局类型
                    if (holder instanceof TripleTextViewHolder&& position<items.size()) {
                        TripleTextViewHolder tripleTextViewHolder = (TripleTextViewHolder) holder;
                        // All three text views receive items.get(1), the same string.
                        tripleTextViewHolder.firstText.setText(items.get(1));
                        tripleTextViewHolder.secondText.setText(items.get(1));
                        tripleTextViewHolder.thirdText.setText(items.get(1));// 设置TextView的内容
                    }
                    break;
                }

            }


            };


        recyclerView.setAdapter(this.adapter);

        /***
         *
         * 设置上拉下拉的属性
         */
        recyclerView.setPullRefreshEnabled(true);   //允许下拉

        //设置监听的回调
        recyclerView.setLoadingListener(this);

    }





    @Override
    public int getLayoutId() {
        return R.layout.listactivitycenter;
    }

    @Override
    public void lazyLoad() {

        // Runs the pull-to-refresh path, which fills the list through onRefresh.
        recyclerView.refresh();
    }

    @Override
    public void onLoadMore() {

    }

    public final void loadItems() {
        // Replaces the contents in place, so an empty result leaves the list empty.
        List<String> newItems  = dataSource.getData();
        items.clear();
        items.addAll(newItems);
    }

    @Override
    public void onRefresh() {

        // 我们这里加载一些数据，使用handler延迟了500毫秒
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 加载数据
                loadItems();
                // 通知RecyclerView数据已经改变
                adapter.notifyDataSetChanged();
                // Stops the pull-down indicator after the redraw.
                recyclerView.refreshComplete();
            }
        }, 500);

    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);//视图已销毁，取消未执行的刷新
        super.onDestroyView();
    }


}
