/*
 * Binds a list of ModelClass places to horizontal row items, each showing a flag image and the
 * country name. The flag drawable is looked up by name from the place's country code, with a
 * placeholder when none exists. Tapping an item hands the adapter and that item's position to
 * HorizontalItemClickListener.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.ViewHolder>
{
    /**
     * Holds the caller's list by reference, not a copy. onBindViewHolder casts each element to
     * ModelClass, so the list must hold only ModelClass items.
     */
    public final ArrayList places;
    public final Context context;

    public HorizontalRecyclerAdapter(ArrayList<ModelClass> places, Context context) {
        this.places=places;
        this.context=context;
    }
    @NonNull
    @Override
    public HorizontalRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_design_file,parent,false);
        final ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalRecyclerAdapter.ViewHolder holder, int position) {
        // getIdentifier looks for a drawable whose name is the country code. Example: code "fr"
        // resolves to R.drawable.fr if that resource exists. It returns 0 when nothing matches,
        // which selects the placeholder below.
        int res_id=context.getResources().getIdentifier(((ModelClass) places.get(position)).getCountry_codes(),"drawable",context.getPackageName());
        System.out.println("res id==="+res_id);
        if (res_id == 0)
        {
            holder.flag.setImageResource(R.drawable.placeholder);
        }
        else
        {
            holder.flag.setImageResource(res_id);
        }
        holder.name.setText(((ModelClass) places.get(position)).getCountry_name());
        // The click listener captures the position at bind time, not at click time.
        holder.itemView.setOnClickListener(new HorizontalItemClickListener(this,position));

    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            flag=itemView.findViewById(R.id.cvFlag);
            name=itemView.findViewById(R.id.txtName);
        }
    }
}
