package cn.obvalia.picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoaderFactory;
import com.obvalia.image.InnerPhoto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lets the user drag the photos of a course into a new order. The caller's own list is reordered
 * in place, so on RESULT_OK (set once a photo has moved) the caller only redraws it.
 */
public class PhotosSortActivity extends AppCompatActivity {
    private static ArrayList<InnerPhoto> sPhotos;

    public static void open(Activity activity, ArrayList<InnerPhoto> photos, int requestCode) {
        sPhotos = photos;
        activity.startActivityForResult(new Intent(activity, PhotosSortActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sPhotos == null) {
            finish();
            return;
        }
        FrameLayout root = (FrameLayout) LayoutInflater.from(this).inflate(LayoutIds.activity_photos_sort, null);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        final PhotoAdapter adapter = new PhotoAdapter(sPhotos);
        list.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                                  @NonNull RecyclerView.ViewHolder to) {
                int fromPos = from.getBindingAdapterPosition();
                int toPos = to.getBindingAdapterPosition();
                sPhotos.add(toPos, sPhotos.remove(fromPos));
                adapter.notifyItemMoved(fromPos, toPos);
                setResult(RESULT_OK);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(list);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            sPhotos = null;
        }
    }

    private static class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<InnerPhoto> photos;

        PhotoAdapter(ArrayList<InnerPhoto> photos) {
            this.photos = photos;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout item = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_item_sort_photo, parent, false);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            InnerPhoto photo = photos.get(position);
            ImageView image = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(photo.isLocal() ? photo.getOriginStr() : photo.getTinyStr(), image);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
