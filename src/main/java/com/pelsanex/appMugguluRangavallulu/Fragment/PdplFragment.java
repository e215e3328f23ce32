/*
 * Shows a two-column grid of StatueList records read live from the "Muggulu2" node of the Firebase
 * Realtime Database. onCreateView lays out the grid, shows a progress dialog and registers a
 * ValueEventListener. Each onDataChange empties galleryList, refills it from the snapshot's
 * children and attaches a new HydStatuesAdapter. onDestroyView later unregisters that listener and
 * dismisses the dialog through fields set in onCreateView.
 */
package com.pelsanex.appMugguluRangavallulu.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pelsanex.appMugguluRangavallulu.Adapter.HydStatuesAdapter;
import com.pelsanex.appMugguluRangavallulu.GridSpacingItemDecoration;
import com.pelsanex.appMugguluRangavallulu.Pojo.StatueList;
import com.pelsanex.appMugguluRangavallulu.R;

import java.util.ArrayList;
import java.util.List;

public class PdplFragment extends Fragment {
    View view;
    RecyclerView recyclerView;
    private List<StatueList> galleryList;
    HydStatuesAdapter galleryAdapter;
    private DatabaseReference mDatabase;
    private ProgressDialog progressDialog;
    private ValueEventListener valueEventListener;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        view= getLayoutInflater().inflate(R.layout.pdplfragment,container,false);

        recyclerView = view.findViewById(R.id.pdpl_recycler);
        recyclerView.setHasFixedSize(true);

        int spanCount = 2;
        int spacing = 16;
        boolean includeEdge = true;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),spanCount));
        // For 2 columns and spacing 16, column 0 gets left 16 and right 8, and column 1 gets left
        // 8 and right 16. Outer margins and the middle gap (8 + 8) both come to 16, with a top of
        // 16 on the first row and a bottom of 16 on every item.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));


        progressDialog = new ProgressDialog(getActivity());

        galleryList = new ArrayList<>() ;

        progressDialog.setMessage("Please wait");
        // Shown until the first data or cancellation callback arrives, or the view is destroyed.
        progressDialog.show();
        mDatabase = FirebaseDatabase.getInstance().getReference("Muggulu2");
        valueEventListener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                progressDialog.dismiss();
                // Because onDataChange runs again on each change under the node, the list is
                // emptied first so each snapshot replaces the last rather than adding to it.
                galleryList.clear();
                for (DataSnapshot d: dataSnapshot.getChildren())
                {
                    // Firebase builds each StatueList from a child by property name.
                    galleryList.add(d.getValue(StatueList.class));
                }
                // The list is already complete at this point, and a fresh adapter attached over it
                // makes the grid show this snapshot in full.
                galleryAdapter=new HydStatuesAdapter(getActivity(),galleryList);
                recyclerView.setAdapter(galleryAdapter);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On cancellation the dialog closes and the grid stays as it was, empty if no
                // snapshot ever came.
                progressDialog.dismiss();
            }
        });



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener would outlive this view: onCreateView adds a new one with the next view.
        mDatabase.removeEventListener(valueEventListener);
        progressDialog.dismiss();
    }
}
