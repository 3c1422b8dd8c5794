/*
 * Shows a vertical list of places, one row per ModelClass entry. Each row has a name, a photo
 * loaded with Glide, a flag drawable chosen by country code, and two click targets. Both click
 * targets hand the item at the bound position to listeners that open MainActivity with its
 * coordinates.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;

public class VerticalRecyclerAdapter extends RecyclerView.Adapter<VerticalRecyclerAdapter.ViewHolder> {

    /**
     * The list is raw-typed, so every read casts to ModelClass. The adapter keeps the caller's
     * list, so the caller's changes show only after notifying the adapter.
     */
    public final ArrayList items;
    public final Context context;

    public VerticalRecyclerAdapter(ArrayList<ModelClass> arrayList, Context context) {
        this.items = arrayList;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView placeName;
        public final ImageView image,flagImage;
        public final Button locationButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.placeName = itemView.findViewById(R.id.txtPlaceName);
            this.image = itemView.findViewById(R.id.imgImagePath);
            this.flagImage =  itemView.findViewById(R.id.ivFlag);
            this.locationButton = itemView.findViewById(R.id.btnFLocation);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vartical_design_file, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.placeName.setText(((ModelClass)items.get(position)).getPlace_name());

        // The photo URL is built from the item's image path with ".jpg" appended. The placeholder
        // is shown while loading and also when loading fails.
        Glide.with(context)
                .load("https://ia601506.us.archive.org/11/items/v27_20210630/"+((ModelClass)items.get(position)).getImage_path()+".jpg")
                .apply(new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder))
                .into(holder.image);

        if(((ModelClass)items.get(position)).getCountry_codes() != null) {
            // The flag is looked up by name, so a country code "fr" needs a drawable named fr.
            // getIdentifier returns 0 when no drawable has that name.
            int imgId = context.getResources().getIdentifier(((ModelClass)items.get(position)).getCountry_codes(),
                    "drawable", context.getPackageName());
            holder.flagImage.setImageResource(imgId);
        }

        // New listeners are created on every bind. Each captures this bind's position and is
        // replaced when the holder is rebound.
        holder.itemView.setOnClickListener(new ItemClickListener(this,position));

        ButtonClickListener buttonClicked = new ButtonClickListener(this,position);
        holder.locationButton.setOnClickListener(buttonClicked);
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list.
        return items.size();
    }

}
