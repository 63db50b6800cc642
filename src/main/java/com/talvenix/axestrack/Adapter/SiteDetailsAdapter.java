/*
 * Shows site cards with the site name and a geofence picture, and passes taps back through
 * SiteDetailsListInterface. getcolumNum lets a grid layout manager give long names two columns.
 * Binding picks the picture set according to the classname given at construction. A private helper
 * can write a bitmap as a PNG under external storage.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.CustomObserver.SiteDetailsListInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class SiteDetailsAdapter extends RecyclerView.Adapter<SiteDetailsAdapter.SiteDetailViewHolder> {
    Context        context;
    ArrayList<SiteInfo> list;
    SiteDetailsListInterface                    minterface;
    String                                      classname;

    /**
     * Shared Random used to choose card pictures. The two public static arrays hold the same
     * geofence drawables: one is used for the Ninja class name and the other for every other name.
     */
    Random         random        =new Random();
    public static  int[]           mymap=new int[]{R.drawable.geofence_101,
    		R.drawable.geofence_102,
    		R.drawable.geofence_103,
    		R.drawable.geofence_104,
    		R.drawable.geofence_105,
    		R.drawable.geofence_106,
    		R.drawable.geofence_108,
    		R.drawable.geofence_110,
    		R.drawable.geofence_111,
    		R.drawable.geofence_114,
    		R.drawable.geofence_115,
    		R.drawable.geofence_116
    		};
    public static  int[]           myninja=new int[]{R.drawable.geofence_101,
    		R.drawable.geofence_102,
    		R.drawable.geofence_103,
    		R.drawable.geofence_104,
    		R.drawable.geofence_105,
    		R.drawable.geofence_106,
    		R.drawable.geofence_108,
    		R.drawable.geofence_110,
    		R.drawable.geofence_111,
    		R.drawable.geofence_114,
    		R.drawable.geofence_115,
    		R.drawable.geofence_116
    		};

    public SiteDetailsAdapter ( Context context, ArrayList<SiteInfo> list, SiteDetailsListInterface minterface, String classname ) {
        this.context   =context;
        this.list      =list;
        this.minterface=minterface;
        this.classname=classname;
    }
    
    
    /**
     * Returns 2 for a name longer than 32 characters and 1 otherwise, e.g. a 40-character name
     * spans 2 and a 20-character one spans 1. An empty list, a null entry or an index past the end
     * also yields 1.
     */
    public int getcolumNum(int position){
    	
		/*
		 * If String length>32 then call this method in
		 * in span for  gridlayout manager
		 * for 
		 * true  return 2 
		 * otherwise return 1
		 */
    	int spansize=1;
		try{
			if(list.size()!=0){
				if(list.get(position)!=null){
					if((list.get(position).getSiteName()).length()>32){
						spansize=2;
					}
				}
			}
		}catch(IndexOutOfBoundsException e){
		}
		return spansize;
    		
    }

    @NonNull
    @Override
    public SiteDetailViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.sitedetails_card,parent,false);
       
        return new SiteDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SiteDetailViewHolder holder, int position) {
    			LogUtils.debug("Site Details" , "List size >> "+list.size());
    			SiteInfo info=list.get(position);
    			holder.siteName.setText(info.getSiteName());
    			// classname must be non-null. Exactly "Ninja" selects myninja and any other value
    			// selects mymap; Picasso loads a randomly chosen drawable, fitted to the view,
    			// with a loading placeholder.
    			if(classname.equals("Ninja")){
    				
    				Picasso.get()
    		          .load(myninja[random.nextInt(myninja.length-1)])
    		          .fit()
    		          .placeholder(R.drawable.loading_your_image)
    		          .into(holder.staticMap);
    				
    		    }else{
    		    	
    		    	Picasso.get()
    		          .load(mymap[random.nextInt(mymap.length-1)])
    		          .fit()
    		          .placeholder(R.drawable.loading_your_image)
    		          .into(holder.staticMap);
    		    	
    		    }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    
    public class SiteDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView  siteName;
        ImageView staticMap;
        public SiteDetailViewHolder ( View view ) {
            super(view);
            siteName =view.findViewById(R.id.SiteName);
            staticMap=view.findViewById(R.id.staticMap);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // The layout position identifies the tapped card at click time, and the matching
            // SiteInfo and the clicked view go to the callback.
            int       pos =this.getLayoutPosition();
            SiteInfo info=list.get(pos);

            minterface.callback(info,v);
        }
    }
    
//**************************************Image Saveing method*******************************************************************
	private void saveitHere(Bitmap logo, String siteName) {
		
		// Creates the .axestrack folder under external storage when it is missing; mkdir makes
		// only that last folder. It then replaces any existing geo_<siteName>_fence.png and writes
		// the bitmap as PNG. A null bitmap only logs, and an IOException is printed rather than
		// thrown.
		try {

    		String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/.axestrack";
    		File file=new File(path);
    		if(!file.exists()){
    			file.mkdir();
    		}
    		
    		if(logo!=null){
    			File imageFile = new File(file, "geo_"+siteName+"_fence.png");
    			
    			if(imageFile.exists()){
    				LogUtils.debug("File exixts", "geo_"+siteName+"_fence.png");
    				imageFile.delete();
    				
    				}
    			imageFile.createNewFile();
    			FileOutputStream outputStream = new FileOutputStream(imageFile);
    	           
    	        logo.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

    	           
    	        outputStream.flush();
    	        outputStream.close();
       		}else{
       			LogUtils.debug("Logo Error", "Error Cant be creted");
           	}
		} catch (IOException e) {
			e.printStackTrace();
 		}
		// This log line runs whether or not the write succeeded.
		LogUtils.debug("File Created", "-------------------------------------------------");
	}


}
