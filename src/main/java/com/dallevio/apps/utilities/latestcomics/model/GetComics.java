/*
 * Reads comic lists, single comic details, vote counts and a vote ranking from the Firebase
 * Realtime Database, and writes votes back. Every read method builds a query from a path template
 * supplied by FirebaseHelper, attaches a single-value listener and reports through a
 * caller-supplied callback interface. Most of them also start a 20 second timer that reports
 * failure if neither listener callback has fired. The list readers page through results with
 * cursor state kept statically in SingletonInAppBilling, so each call continues after the last
 * item of the previous one. setVote changes the like and dislike counts in a transaction and then
 * rewrites the ranking value v that GetGamesTotalVotes orders by.
 */
package com.dallevio.apps.utilities.latestcomics.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinSdkUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.dallevio.apps.utilities.latestcomics.R;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishAction;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetGameByTotalVotes;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetGameDetails;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetGamesList;
import com.dallevio.apps.utilities.latestcomics.interfaces.FinishGetVotes;
import com.dallevio.apps.utilities.latestcomics.utilities.Utilities;
import com.dallevio.mainmenu.helpers.FirebaseHelper;
import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GetComics {

	/**
	 * Loads one page of comics under the filter path built from key, ordered by the release child.
	 * The cursor is the last id and last release value in SingletonInAppBilling. An id of 0 asks
	 * for the first page. Otherwise the query starts at the cursor and asks for one extra item,
	 * because startAt includes the cursor item itself, which the loop then passes over. Cancel or
	 * timeout reports false with an empty list.
	 */
	public static void GetGamesByPlatformThemeGenre(final Context context, final String key, final FinishGetGamesList dFinishGetGames){

		SingletonInAppBilling.Instance();
		FirebaseHelper firebaseHelper = SingletonInAppBilling.getFirebaseHelper();

		// One-element array so the anonymous listener and timer task can share a flag. It stays
		// false until either listener callback runs.
		final boolean[] connected = {false};

		ValueEventListener valueEventListener=new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				final List<ComicModel> games=new ArrayList<>();
				connected[0] = true;
				if(dataSnapshot.getValue() != null ){

					if(dataSnapshot.getValue() != null ){

						// Stays empty unless the saved-items preference exists, and an empty
						// string skips the saved check below entirely.
						String savedIds = "";

						SingletonInAppBilling.Instance();
						if(SingletonInAppBilling.getSharedPreferences().contains(context.getString(R.string.savedGame) )){

							SingletonInAppBilling.Instance();
							savedIds = SingletonInAppBilling.getSharedPreferences().getString(context.getString(R.string.savedGame), "");

						}


						ComicModel gameModel=null;

						for (DataSnapshot objSnaptshot : dataSnapshot.getChildren()){


							// Passes over the child whose key equals the cursor id, which is the
							// repeated first item on later pages. Keys are strings, so the id is
							// compared in string form.
							if(objSnaptshot != null && objSnaptshot.getKey().compareTo(String.valueOf(SingletonInAppBilling.getLastNewReleaseId()))!= 0){
								gameModel=objSnaptshot.getValue(ComicModel.class);

								// The cursor math implies release values are stored negated, so
								// ascending order lists larger releases first. The model keeps the
								// positive value, e.g. a stored -500 becomes 500.
								if(gameModel.getRelease() < 0 ){

									gameModel.setRelease(gameModel.getRelease()*-1);

								}

								gameModel.setKeyFirebase(objSnaptshot.getKey().replace("c","") );

								// Moves the cursor on every accepted child, so after the loop it
								// points at the page's last child. parseInt reads the raw key,
								// while keyFirebase above has every "c" removed. The positive
								// release saved here is negated again for the next query, e.g. 500
								// becomes startAt(-500, id).
								SingletonInAppBilling.setLastNewReleaseId(Integer.parseInt(objSnaptshot.getKey()));
								SingletonInAppBilling.setLastNewReleaseValue(gameModel.getRelease());

								if(!savedIds.isEmpty()){
									gameModel.setSaved(Utilities.haveGameInPreferences(context, savedIds, gameModel.getKeyFirebase()));

								}

							}

							if(gameModel != null){
								games.add(gameModel);
							}

						}

					}

					dFinishGetGames.getGame(true,games);

				}else{
					dFinishGetGames.getGame(true,new ArrayList<ComicModel>());
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				connected[0] = true;
				dFinishGetGames.getGame(false,new ArrayList<ComicModel>());
			}
		};

		SingletonInAppBilling.Instance();
		Query queryRef;

		if(SingletonInAppBilling.getLastNewReleaseId() == 0){
			queryRef = firebaseHelper.getDataReference(Utilities.replaceCharactersForFirebase(String.format(FirebaseHelper.getInstance().getGAME_FILTER_PATH(), key))).getRef()
					.orderByChild("release")
					.limitToFirst(SingletonInAppBilling.getLimitItemsTop());
		}else{
			// With a limit of 10 and a cursor of release 500 and id "42", this asks for the item
			// at (-500, "42") plus up to 10 after it.
			queryRef = firebaseHelper.getDataReference(Utilities.replaceCharactersForFirebase(String.format(FirebaseHelper.getInstance().getGAME_FILTER_PATH(), key))).getRef()
					.orderByChild("release")
					.startAt(SingletonInAppBilling.getLastNewReleaseValue()* -1,String.valueOf(SingletonInAppBilling.getLastNewReleaseId()))
					.limitToFirst(SingletonInAppBilling.getLimitItemsTop()+1);
		}

		// keepSynced keeps this location cached on the device, so later reads can be served from
		// the local copy.
		queryRef.keepSynced(true);
		queryRef.addListenerForSingleValueEvent(valueEventListener);


		// Report a failure if no data arrived within 20 seconds
		final Timer timer = new Timer();
		// Fires once after 20 seconds, unless data or a cancel arrived first. Data arriving after
		// the timeout yields a failure and then a success.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel(); //this will cancel the timer of the system
						// Posted to the UI thread, where Firebase also delivers listener
						// callbacks, so the connected check cannot interleave with them.
						AppLovinSdkUtils.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if(!connected[0]){
									dFinishGetGames.getGame(false,new ArrayList<ComicModel>());
								}
							}
						});
					}

		}, 20000);

	}


	/**
	 * Loads one comic's full description from the item path built from key. It copies the snapshot
	 * key into the id and sets the saved flag from the saved-items preference. A missing node
	 * still reports success, with an empty ComicDescriptionModel. Cancel or timeout reports false
	 * with null.
	 */
	public static void GetGamesById(final Context context, String key, final FinishGetGameDetails dFinishGetGamesDetails){

		SingletonInAppBilling.Instance();
		FirebaseHelper firebaseHelper = SingletonInAppBilling.getFirebaseHelper();
		final boolean[] connected = {false};

		ValueEventListener valueEventListener=new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				ComicDescriptionModel gameModel= new ComicDescriptionModel();

				String savedIds = "";

				SingletonInAppBilling.Instance();
				if(SingletonInAppBilling.getSharedPreferences().contains(context.getString(R.string.savedGame) )){

					SingletonInAppBilling.Instance();
					savedIds = SingletonInAppBilling.getSharedPreferences().getString(context.getString(R.string.savedGame), "");

				}


				connected[0] = true;

				if(dataSnapshot.getValue() != null ){


					gameModel = dataSnapshot.getValue(ComicDescriptionModel.class);
					gameModel.setId(dataSnapshot.getKey());

					// Unlike the list loader, this check runs even when savedIds is empty.
					gameModel.setSaved(Utilities.haveGameInPreferences(context, savedIds, gameModel.getId()));

					dFinishGetGamesDetails.GetGameDetails(true,gameModel);
				}else{
					dFinishGetGamesDetails.GetGameDetails(true,new ComicDescriptionModel());
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				connected[0] = true;
				dFinishGetGamesDetails.GetGameDetails(false,null);
			}
		};

		Query ref = firebaseHelper.getDataReference(String.format(FirebaseHelper.getInstance().getGAME_PATH(),key)).getRef();

		ref.keepSynced(true);
		ref.addListenerForSingleValueEvent(valueEventListener);

		// Report a failure if no data arrived within 20 seconds
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel(); //this will cancel the timer of the system
				AppLovinSdkUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(!connected[0]){
							dFinishGetGamesDetails.GetGameDetails(false,null);
						}
					}
				});
			}

		}, 20000);

	}


	/**
	 * Performs the same read as GetGamesById but takes no Context, so neither the id nor the saved
	 * flag is set on the result.
	 */
	public static void GetGamesDetailsById(String key, final FinishGetGameDetails dFinishGetGamesDetails){

		SingletonInAppBilling.Instance();
		FirebaseHelper firebaseHelper = SingletonInAppBilling.getFirebaseHelper();
		final boolean[] connected = {false};

		ValueEventListener valueEventListener=new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				ComicDescriptionModel gameModel= new ComicDescriptionModel();

				connected[0] = true;

				if(dataSnapshot.getValue() != null ){

					gameModel = dataSnapshot.getValue(ComicDescriptionModel.class);

					dFinishGetGamesDetails.GetGameDetails(true,gameModel);
				}else{
					dFinishGetGamesDetails.GetGameDetails(true,new ComicDescriptionModel());
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				connected[0] = true;
				dFinishGetGamesDetails.GetGameDetails(false,null);
			}
		};

		Query ref = firebaseHelper.getDataReference(String.format(FirebaseHelper.getInstance().getGAME_PATH(),key)).getRef();

		ref.keepSynced(true);
		ref.addListenerForSingleValueEvent(valueEventListener);

		// Report a failure if no data arrived within 20 seconds
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel(); //this will cancel the timer of the system
				AppLovinSdkUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(!connected[0]){
							dFinishGetGamesDetails.GetGameDetails(false,null);
						}
					}
				});
			}

		}, 20000);

	}


	/**
	 * Loads entries of the total-votes node ordered ascending by v. With top3, the first three are
	 * requested whatever the cursor holds. Otherwise the last top id and value page through the
	 * list, with an id of 0 meaning the first page. setVote writes v as negated net likes, so the
	 * best-liked entries come first.
	 */
	public static void GetGamesTotalVotes(final FinishGetGameByTotalVotes dFinishGetGamesDetails, boolean top3){

		SingletonInAppBilling.Instance();
		FirebaseHelper firebaseHelper = SingletonInAppBilling.getFirebaseHelper();

		final boolean[] connected = {false};


		ValueEventListener valueEventListener=new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				connected[0] = true;

				if(dataSnapshot != null ){
					TotalVoteGameModel totalVoteGameModel= null;
					List<TotalVoteGameModel> games=new ArrayList<>();

					try{

						for (DataSnapshot objSnaptshot : dataSnapshot.getChildren()){

							// Skips the cursor item repeated at the start of a later page. A
							// non-numeric key throws here, and the catch ends the loop but still
							// delivers the entries gathered so far.
							if(SingletonInAppBilling.getLastTopId() != Integer.valueOf(objSnaptshot.getKey())){

								totalVoteGameModel = objSnaptshot.getValue(TotalVoteGameModel.class);
								totalVoteGameModel.setKey(objSnaptshot.getKey());

								// Also runs in top3 mode, so a top3 call moves the cursor that the
								// next paged call starts from.
								SingletonInAppBilling.setLastTopId(Integer.parseInt(objSnaptshot.getKey()));
								SingletonInAppBilling.setLastTopValue(totalVoteGameModel.getV());

								games.add(totalVoteGameModel);
							}

						}

					}
					catch(Exception e){
						Log.d("error","Error: "+e.getMessage());
					}
					dFinishGetGamesDetails.GetTotalVotes(true,games);

				}else{
					dFinishGetGamesDetails.GetTotalVotes(true,null);
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				connected[0] = true;
				dFinishGetGamesDetails.GetTotalVotes(false,null);
			}
		};

		String queryRef = FirebaseHelper.getInstance().getGAME_TOTAL_VOTES_PATH();

		Query ref = firebaseHelper.getDataReference(queryRef).getRef().orderByChild("v");
		if(top3){
			ref = ref.limitToFirst(3);
		}else{
			if(SingletonInAppBilling.getLastTopId() == 0){
				ref = ref.limitToFirst(SingletonInAppBilling.getLimitItemsTop());
			}else{
				// startAt is inclusive and the limit is not raised by one here, so a later page
				// holds the cursor item plus at most limit minus one new entries.
				ref = ref.startAt(SingletonInAppBilling.getLastTopValue(),String.valueOf(SingletonInAppBilling.getLastTopId())).limitToFirst(SingletonInAppBilling.getLimitItemsTop());
			}
		}
		ref.keepSynced(true);

		ref.addListenerForSingleValueEvent(valueEventListener);


		// Report a failure if no data arrived within 20 seconds
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel(); //this will cancel the timer of the system
				AppLovinSdkUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(!connected[0]){
							dFinishGetGamesDetails.GetTotalVotes(false,null);
						}
					}
				});
			}

		}, 20000);



	}

	/**
	 * Reads one item's like and dislike counts. Each count is parsed from its string form and is 0
	 * when its key is absent. An empty node reports false with zero counts, the same as a
	 * cancelled read. No timer is set, so nothing is reported if neither callback fires.
	 */
	public static void GetVotesByGame(final String key, final FinishGetVotes dFinishGetVotes){

		SingletonInAppBilling.Instance();
		FirebaseHelper firebaseHelper = SingletonInAppBilling.getFirebaseHelper();


		ValueEventListener valueEventListener=new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				if(dataSnapshot.getValue() != null ){

					Map<String, Object> datosComic = (Map<String, Object>) dataSnapshot.getValue();

					int dislikes = 0;
					int likes = 0;

					if(datosComic.containsKey("dislikes")){
						dislikes = Integer.parseInt(String.valueOf(datosComic.get("dislikes")));
					}
					if(datosComic.containsKey("likes")){
						likes = Integer.valueOf(String.valueOf(datosComic.get("likes")));
					}

					dFinishGetVotes.GetVotes(key,true,likes,dislikes);

				}else{
					dFinishGetVotes.GetVotes(key,false,0,0);
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {
				dFinishGetVotes.GetVotes(key,false,0,0);
			}
		};

		Query ref = firebaseHelper.getDataReference(String.format(FirebaseHelper.getInstance().getGAME_VOTES_PATH(),key)).getRef();

		ref.keepSynced(true);
		ref.addListenerForSingleValueEvent(valueEventListener);

	}

	/**
	 * Records the vote locally, then applies it to the shared counts in a transaction. The code
	 * from Utilities.saveVoteGamePreferences gives the previous vote: 1 a like, 2 a dislike,
	 * anything else none. Example: replacing a like with a dislike turns 5 likes and 2 dislikes
	 * into 4 and 3. After a commit, v is rewritten and finishAction gets true; otherwise it gets
	 * false.
	 */
	public static void setVote(final MyVoteComic vote, final Context context, final FinishAction finishAction){

		final String keyGame = vote.getKeyGame();
		// These are final so the transaction handler can capture them, and each switch branch
		// assigns both exactly once.
		final boolean wasLike;
		final int myVote = vote.getMyVote();
		final boolean havePreviousVote;

		// Cases 3 and 4 act like the default, so no earlier vote is undone.
		switch (Utilities.saveVoteGamePreferences(context,vote)) {
			case 1:
				havePreviousVote = true;
				wasLike = true;
				break;
			case 2:
				havePreviousVote = true;
				wasLike = false;
				break;
			case 3:
				havePreviousVote = false;
				wasLike = false;
				break;
			case 4:
				havePreviousVote = false;
				wasLike = false;
				break;
			default:
				havePreviousVote = false;
				wasLike = false;
				break;
		}

		SingletonInAppBilling.Instance();
		final FirebaseHelper firebaseHelper = SingletonInAppBilling.getFirebaseHelper();


		Query ref = firebaseHelper.getDataReference(String.format(FirebaseHelper.getInstance().getGAME_VOTES_PATH(),keyGame)).getRef();

		ref.keepSynced(true);
		DatabaseReference mutableReference = ref.getRef();


		mutableReference.runTransaction(new Transaction.Handler() {
			@NonNull
			@Override
			public Transaction.Result doTransaction(@NonNull MutableData mutableCurrentLikes) {
				VotesModel votesModel;
				if (mutableCurrentLikes.getValue() == null) {
					votesModel = new VotesModel();
					votesModel.setDislikes(0);
					votesModel.setLikes(0);
				}else{
					votesModel = mutableCurrentLikes.getValue(VotesModel.class);
				}


				// Undo the previous vote
				if (havePreviousVote) {
					if(wasLike) {
						votesModel.setLikes(votesModel.getLikes() - 1);
					}else{
						votesModel.setDislikes(votesModel.getDislikes() - 1);
					}
				}


				// 1 adds a like and 2 a dislike. Any other value only undoes the previous vote,
				// e.g. myVote 0 after a like takes likes from 5 to 4.
				switch (myVote) {
					case 1:
						votesModel.setLikes(votesModel.getLikes() + 1);
						break;
					case 2:
						votesModel.setDislikes(votesModel.getDislikes() + 1);

						break;
				}

				// Set value and report transaction success
				mutableCurrentLikes.setValue(votesModel);
				return Transaction.success(mutableCurrentLikes);
			}

			@Override
			public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
				// A failed or aborted transaction stored nothing, so no rank is written either.
				if (databaseError != null || !committed) {
					finishAction.finish(false);
					return;
				}
				VotesModel votesModel = currentData.getValue(VotesModel.class);

				// Net likes negated so that ascending order by v puts the highest first. 10 likes
				// and 3 dislikes give -7, which sorts before 2 likes and 0 dislikes at -2.
				double r = (votesModel.getLikes() - votesModel.getDislikes() ) * -1;

				String queryRef = FirebaseHelper.getInstance().getGAME_TOTAL_VOTES_PATH();

				// updateChildren with this map replaces only v under the item's key and leaves
				// other fields of that child in place.
				Map<String, Object> updates = new HashMap<>();
				updates.put("v", r);

				// The rank update is not awaited.
				firebaseHelper.getDataReference(queryRef).child(keyGame).getRef().updateChildren(updates);


				finishAction.finish(true);
			}
		});
	}


}
