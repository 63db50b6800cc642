/*
 * Shows card transaction history grouped by entry: each outer row shows the entry's TxnDate and
 * holds a nested list whose FuelCardsHistoryChildAdapter shows that entry's TxnData. A tap on an
 * outer row passes its CardHistory.Model to the OnClickInterface given at construction. A tap on a
 * child item comes back through a myInterface callback and opens a GetHelpDialogFragment for that
 * transaction's Id with the code "CL". The dialog is shown with the activity's support fragment
 * manager, which is why the context has to be a FragmentActivity.
 */
package com.talvenix.axestrack.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.CustomObserver.myInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.GetHelpDialogFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.tcom.CardHistory;

import java.util.ArrayList;

public class FuelCardsHistoryListAdapter extends RecyclerView.Adapter<FuelCardsHistoryListAdapter.AlretListViewHolder>{
	FragmentActivity context;
	ArrayList<CardHistory.Model> list;
	OnClickInterface onClickInterface;
	/**
	 * Replaced on every bind; each child adapter keeps the callback instance made during its own
	 * bind.
	 */
	private myInterface myinterface;
	public FuelCardsHistoryListAdapter(FragmentActivity context, ArrayList<CardHistory.Model> list, OnClickInterface onClickInterface){
		this.context=context;
		this.list = list;
		this.onClickInterface = onClickInterface;
	}

	@Override
	public AlretListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view=null;
		view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_card_history_layout,parent,false);
		return new AlretListViewHolder(view);
	}

	@Override
	public void onBindViewHolder(AlretListViewHolder view, int position) {
		CardHistory.Model data = list.get(position);
		view.date.setText(data.TxnDate);
		view.recyclerView.invalidate();

		// The callback captures the adapter's FragmentActivity, so the dialog opens on the
		// activity that built this adapter.
		myinterface = new myInterface(){
			@Override
			public void onclick(Object object, View view) {
				// The clicked object must be a CardHistory.TxnDataModel, or the cast throws;
				// prefixing "" turns Id into a String whatever its numeric type.
				String id = "" + ((CardHistory.TxnDataModel)object).Id;
				DialogFragment mPushedDialogFragment = GetHelpDialogFragment.newInstance("" + id,"CL");
				mPushedDialogFragment.show(context.getSupportFragmentManager(),GetHelpDialogFragment.class.getName());
			}
		};

		// A new child adapter is set on every bind, so a reused holder's nested list always shows
		// this position's TxnData and never the rows it showed before.
		FuelCardsHistoryChildAdapter mAdapter = new FuelCardsHistoryChildAdapter(context,data.TxnData,myinterface);
		view.recyclerView.setAdapter(mAdapter);


	}

	@Override
	public int getItemCount() {             //no. of items in list

		return list.size();
	}



	public class AlretListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		RecyclerView recyclerView;
		TextView date;

		public AlretListViewHolder(View itemView) {
			super(itemView); 
			recyclerView=itemView.findViewById(R.id.recyclerView);
			date=itemView.findViewById(R.id.date);
			// Set once per holder, before any adapter is attached in onBindViewHolder; the nested
			// list needs a layout manager to lay out its rows.
			recyclerView.setLayoutManager(new LinearLayoutManager(context));
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			onClickInterface.onclick(list.get(getAdapterPosition()),v);
		}
	}
	
	/**
	 * Gets the whole outer model of the tapped row together with the clicked view.
	 */
	public interface OnClickInterface{
		void onclick(CardHistory.Model mlist, View v);
	}
}
