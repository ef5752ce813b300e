/*
 * Loads a list of filter entries from a Firebase path and hands it to a callback, sorted by the
 * FilterModel.ItemByNumGame comparator. The single method reads each child's name and numcomics
 * fields into a FilterModel and strips "c" from its key. It reports success with the list, or
 * failure with an empty list on a cancelled read. A 20 second timer reports failure if no listener
 * callback arrived by then.
 */
package com.dallevio.apps.utilities.latestcomics.model;

import com.applovin.sdk.AppLovinSdkUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetPlatforms;
import com.dallevio.apps.utilities.latestcomics.utilities.Utilities;
import com.dallevio.mainmenu.helpers.FirebaseHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFilters {


	/**
	 * A null or empty path returns at once, with no callback and no timer. Otherwise the path is
	 * first passed through Utilities.replaceCharactersForFirebase. A missing node reports success
	 * with an empty list.
	 */
	public static void GetPlatforms(String queryPath, final FinishGetPlatforms dFinishGetPlatforms){

		if(queryPath == null || queryPath.compareTo("") == 0){
			return;
		}

		String queryRef = Utilities.replaceCharactersForFirebase(queryPath);

		SingletonInAppBilling.Instance();
		FirebaseHelper firebaseHelper = SingletonInAppBilling.getFirebaseHelper();

		// Shared flag set by either listener callback, and the timer reports failure only while it
		// is still false.
		final boolean[] connected = {false};

		ValueEventListener valueEventListener=new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				List<FilterModel> filters=new ArrayList<FilterModel>();

				connected[0] = true;

				if(dataSnapshot.getValue() != null ){

					if(dataSnapshot.getValue() != null ){
						FilterModel filterModel;

						for (DataSnapshot objSnaptshot : dataSnapshot.getChildren()){
							// A fresh model for each child, so a child lacking name or numcomics
							// keeps the constructor's values rather than the previous child's.
							filterModel = new FilterModel();

							if(objSnaptshot != null){

								// Each child must be a map of fields. numcomics is parsed through its
								// string form; a count that is no int leaves the default.
								JSONObject json=new JSONObject((Map)objSnaptshot.getValue());

								try {
									if (json.has("name")){
										filterModel.setName(String.valueOf(json.get("name"))) ;
									}
                                    if (json.has("numcomics")){
                                        filterModel.setNumgames(Integer.valueOf(String.valueOf(json.get("numcomics")))) ;
                                    }


								} catch (JSONException | NumberFormatException e) {
									e.printStackTrace();
								}


								// Removes every "c" from the key, so "c12" becomes "12".
								filterModel.setKeyFirebase(objSnaptshot.getKey().replace("c","") );

								filters.add(filterModel);
							}

						}

                        Collections.sort(filters, FilterModel.ItemByNumGame);

					}

					dFinishGetPlatforms.getPlatforms(true,filters);

				}else{
					dFinishGetPlatforms.getPlatforms(true,new ArrayList<FilterModel>());
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				connected[0] = true;
				dFinishGetPlatforms.getPlatforms(false,new ArrayList<FilterModel>());
			}
		};

		Query ref = firebaseHelper.getDataReference(queryRef).getRef();
		ref.keepSynced(true);

		ref.addListenerForSingleValueEvent(valueEventListener);

		// Report a failure if no data arrived within 20 seconds
		final Timer timer = new Timer();
		// One-shot 20 second timeout, unless data or a cancel arrived first.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel(); //this will cancel the timer of the system
				AppLovinSdkUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(!connected[0]){
							dFinishGetPlatforms.getPlatforms(false,new ArrayList<FilterModel>());
						}
					}
				});
			}

		}, 20000);



	}



}
