/*
 * Shows a full-screen list of launchable apps, each with a checkbox, and stores the checked ones
 * through habitsDatabase, keyed by package. onCreate restores the select-all box from the
 * "Settings" preferences. After a one-second delay, getList builds rows from the package manager
 * and marks a row checked when the database already holds its package. A row click writes one row;
 * the select-all box empties the table, stores every listed app when on and reloads the list; Back
 * rewrites the table from the adapter's flags. Without notification listener access, a dialog
 * sends the user to the system settings or back to MainActivity.
 */
package com.miravio.flash.notification;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.ArrayList;
import java.util.List;

public class ListViewCheckboxesActivity extends Activity implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Opened from the dialog's YES button with request code 1, the code onActivityResult waits
	 * for.
	 */
	public static final String ACTION_NOTIFICATION_LISTENER_SETTINGS=
			"android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
	/**
	 * Secure settings key whose value isNotificationServiceEnabled splits on ':' into flattened
	 * component names.
	 */
	public static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
	/**
	 * Shared "Settings" preferences, reopened in onCheckedChanged; here only the select-all state
	 * is read or written through them.
	 */
	SharedPreferences mpref;
	SharedPreferences.Editor mSharedEditor;
	private ListView listView;
	private BroadcastReceiver WifiStateChange;
	Button button12;
	boolean on = false;
	int level = -1;
	int back = 0;
	String mode;
	Camera mCamera;
	Camera.Parameters mParams;
	AudioManager audioManager;
	int ringerMode,offs,times,delay;
	habitsDatabase appsDataBase;
	/**
	 * Null until the first delayed displayListView runs, and replaced by a new adapter on each
	 * later call.
	 */
	MyCustomAdapter dataAdapter = null;
	/**
	 * packagename, appname, iconsapp and checks are set in this class on instances built with new,
	 * which serve as the records handed to addHabit.
	 */
	String packagename = null;
	String appname = null;
	Drawable iconsapp = null;
	int selectall = 0;
	
	boolean checks=false;
	AppCompatCheckBox checkAll;
	int count = 0;
	private ProgressBar mProgress;
	private int mProgressStatus = 0;

	
	private Handler mHandler = new Handler();
	private static final int PROGRESS = 0x1;
	
	 /**
	  * Builds the id as package + "/." + id and compares it exactly with the id of each enabled
	  * accessibility service of any feedback type. For example, package com.example with id
	  * MyService gives com.example/.MyService; no match, or an empty list, returns false.
	  */
	 public static boolean isAccessibilityEnabled(Context context, String id) {
	        String serviceId = context.getPackageName() + "/." + id;
	        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
	        List<AccessibilityServiceInfo> runningServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
	        for (AccessibilityServiceInfo service : runningServices) {
	            if (serviceId.equals(service.getId())) {
	            return true;
	            }
	        }
	        return false;
	        }
	 
	 
	public String getPackagename() {
		return this.packagename;
	}

	public void setPackagename(String packagename) {
			this.packagename = packagename;
	}

	public String getAppname() {
		return this.appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public Drawable getIconsapp() {
		return this.iconsapp;
	}

	public void setIconsapp(Drawable iconsapp) {
		this.iconsapp = iconsapp;
	}

	public boolean isChecks() {
		return checks;
	}

	public void setChecks(boolean checks) {
		this.checks = checks;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);   
		
		// Must run before setContentView, since a window feature can't be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		        WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
		setContentView(R.layout.activity_list_view_checkboxes);
		appsDataBase = new habitsDatabase(this);	
		
		this.listView = findViewById(R.id.listView1);
		checkAll = this.findViewById(R.id.checkAll);
		
		mpref = this.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		selectall = mpref.getInt("Fselect", 0);
		// The saved state is applied before the listener is attached, so restoring it does not run
		// onCheckedChanged, which would rewrite the table and reload the list.
		checkAll.setChecked(selectall==1);
		checkAll.setOnCheckedChangeListener(this);
		
		mProgress = findViewById(R.id.progressBar);
		mProgress.getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
	    mProgress.setVisibility(View.VISIBLE);
	    // This Handler belongs to the main thread, so getList, with its package manager and
	    // database queries, runs there one second later while the spinner shows; the list is empty
	    // until then.
	    new Handler().postDelayed(new Runnable() {
			public void run() {
				    	displayListView();
				        mProgress.setVisibility(View.INVISIBLE);
		
			}
		}, 1000);

	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {		
		// With no listener entry for this package in the secure setting, the access dialog is
		// shown one second later; any exception from building or showing it is dropped.
		if (!isNotificationServiceEnabled()) {
		    new Handler().postDelayed(new Runnable() {
				public void run() {
					try{
						displayalert();
					}
					catch (Exception e) {
					}
				}
			}, 1000);

			}
		super.onPostCreate(savedInstanceState);		
	}
	
	
	/**
	 * The dialog ignores Back and outside taps, so the user must choose. NO opens MainActivity and
	 * finishes this screen; YES opens the listener settings with request code 1, and
	 * onActivityResult shows the dialog again until access is granted or NO is chosen.
	 */
	public void displayalert() throws Exception{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ListViewCheckboxesActivity.this);
		
		alertDialogBuilder.setTitle(("Give Notification Access!!"));
		alertDialogBuilder
			.setMessage(("Give Notification access to the '"+getResources().getString(R.string.app_name)+"' first in order to enable flashes for other applications notification"))
			.setCancelable(false)
			.setNegativeButton("NO",new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog,int id) {
					
					Intent main = new Intent(ListViewCheckboxesActivity.this, MainActivity.class);
					startActivity(main);
					
					
					dialog.cancel();
					finish();
				}
			})
			.setPositiveButton("YES",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
						
						try
						{
						Intent intent = new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS);
						startActivityForResult(intent, 1);
						dialog.cancel();
						}
						catch (Exception e) {
						}
					}
						});
			
		AlertDialog alertDialog = alertDialogBuilder.create();
		
		alertDialog.show();
		
	}
	
	
	/**
	 * Returns true at the first entry that belongs to this package, whatever its class. A null or
	 * empty setting gives false, and entries that unflattenFromString can't parse are skipped. For
	 * example, "a.b/.X:c.d/.Y" matches when this package is a.b.
	 */
	private boolean isNotificationServiceEnabled(){
	    String pkgName = getPackageName();
	    final String flat = Settings.Secure.getString(getContentResolver(),
	            ENABLED_NOTIFICATION_LISTENERS);
	    if (!TextUtils.isEmpty(flat)) {
	        final String[] names = flat.split(":");
	        for (int i = 0; i < names.length; i++) {
	            final ComponentName cn = ComponentName.unflattenFromString(names[i]);
	            if (cn != null) {
	                if (TextUtils.equals(pkgName, cn.getPackageName())) {
	                    return true;
	                }
	            }
	        }
	    }
	    return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Only request code 1 is handled; the result code and data are not read.
	    if (requestCode == 1) {
	        //this happens after user turned on/off your NLS in settings.
	        //check if user turned it on.
	        if (! isNotificationServiceEnabled() ) {
	           
	        	try
				{
				displayalert();
				}
				catch (Exception e) {}
	            //user pressed no, or back button to preferences.
	        }
	    }
	}
	
	
	/**
	 * Each launcher activity is matched by package against the installed applications, and a row
	 * is added only when that package also has a launch intent. A package with two launcher
	 * activities therefore gives two rows. A row starts checked when the database already holds
	 * its package, which is how stored choices reappear after each reload.
	 */
	public ArrayList<Apps_details> getList() {
		PackageManager pm = getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_GIDS);
		 Intent main = new Intent(Intent.ACTION_MAIN, null);
		    main.addCategory(Intent.CATEGORY_LAUNCHER);
		    final List<ResolveInfo> pkgAppsList =  getPackageManager().queryIntentActivities(main, 0);
		    
		    ArrayList<Apps_details> apps_list = new ArrayList<Apps_details>();
		    
		    for(ResolveInfo pInfo:pkgAppsList){
		         	Drawable icon = getBaseContext().getPackageManager().getApplicationIcon
		         			(pInfo.activityInfo.applicationInfo);
		           	    
		          	String app_package = pInfo.activityInfo.applicationInfo.packageName;
		           String label;
		           if(pInfo!=null)
		           {
		            	label = (String) getBaseContext().getPackageManager().getApplicationLabel
		            			(pInfo.activityInfo.applicationInfo);
		           }
		           else
		           {
		            	label = "???";
		           }
			      
			       for(ApplicationInfo paks: packages)
			       {
			    	   if(paks.packageName.equals(app_package)){
			    		   
					     if(pm.getLaunchIntentForPackage(paks.packageName)!=null){
					    	
					    	 if((paks.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)!= ApplicationInfo.FLAG_SYSTEM){
									if((paks.flags & ApplicationInfo.FLAG_SYSTEM)== ApplicationInfo.FLAG_SYSTEM){
										
										// system apps are only listed when they are one of these messaging/mail apps
										boolean check=appsDataBase.alreadyExist(app_package);
										if(app_package.equals("com.whatsapp")||(app_package).equals("com.facebook.orca")||
												(app_package).equals("com.facebook.katana")||(app_package).equals("com.skype.raider")||
												(app_package).equals("com.google.android.gm")||(app_package).equals("com.google.android.apps.plus")||
												(app_package).equals("com.viber.voip")||(app_package).equals("com.yahoo.mobile.client.android.mail")||
												(app_package).equals("com.yahoo.mobile.client.android.im")||(app_package).equals("com.microsoft.skydrive")||
												(app_package).equals("com.dropbox.android")||(app_package).equals("com.google.android.apps.docs")||
												(app_package).equals("com.google.android.apps.docs.editors.docs")||(app_package).equals("com.twitter.android"))
										{
												if(check){
													
													apps_list.add(new Apps_details(icon,app_package,label,true));
												}
												else{
													apps_list.add(new Apps_details(icon,app_package,label,false));
												}												
										}
									}
									else{
							          	// This app's own package is left out of the list.
							          	if(app_package.equals(getPackageName())){
												
											}else{
											
												boolean check=appsDataBase.alreadyExist(app_package);
														 if(!app_package.equals("")){
															 if(check){
																
																apps_list.add(new Apps_details(icon,app_package,label,true));
																
															}
															else{
												
															apps_list.add(new Apps_details(icon,app_package,label,false));
															}
														}
											}
									}
									
								}
					}
			       }
			 }
		  }
		return apps_list;
	}

	/**
	 * Each call builds a fresh adapter from getList, so every row's check comes from the database
	 * again.
	 */
	private void displayListView() {

		dataAdapter = new MyCustomAdapter(this,
				R.layout.package_get_list,getList());
	  	listView.setAdapter(dataAdapter);
	  	
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
				  // The tag, set in getView, is the same Apps_details object the adapter's list
				  // holds, so setting its flag here is what save_app reads later.
				  CheckBox cb = view.findViewById(R.id.selectApp);
				  cb.setChecked(!cb.isChecked());
				  Apps_details app_info = (Apps_details) cb.getTag();
				  app_info.setSelected(cb.isChecked());
				  // A new activity instance is built only as a record for addHabit. The row is
				  // written whether it was checked or unchecked, with checks carrying the state.
				  ListViewCheckboxesActivity app = new ListViewCheckboxesActivity();
				  app.setChecks(cb.isChecked());
				  app.setAppname(app_info.getName());
				  app.setPackagename(app_info.getCode());
				  app.setIconsapp(app_info.getIcons());
				  add_app(app);
				  if(cb.isChecked()){
				  	habitsDatabase db = new habitsDatabase(ListViewCheckboxesActivity.this);
					int count=db.getSelectdCount();
					// The select-all box turns on only when the stored count equals the row count.
					// It is never turned on from here in any other case.
					if(count==dataAdapter.getCount()){
						
						// The listener is detached while the box is set, so onCheckedChanged does
						// not run and rewrite the whole table for a change made by one row.
						checkAll.setOnCheckedChangeListener(null);
						checkAll.setChecked(true);
						checkAll.setOnCheckedChangeListener(ListViewCheckboxesActivity.this);
						
						mSharedEditor=mpref.edit();
						mSharedEditor.putInt("Fselect", 1);
						mSharedEditor.commit();						
					}
				}
				else{
				
					
					// Any unchecked row turns the select-all box off and stores 0, again with the
					// listener detached.
					checkAll.setOnCheckedChangeListener(null);
					checkAll.setChecked(false);
					checkAll.setOnCheckedChangeListener(ListViewCheckboxesActivity.this);
					
					mSharedEditor=mpref.edit();
					mSharedEditor.putInt("Fselect", 0);
					mSharedEditor.commit();
				}
		    }
		});
	}
	
	/**
	 * Runs when the user toggles the select-all box or selectall calls setChecked. If startselect
	 * throws, the state is not stored, but the list is still reloaded.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {		
		mpref = this.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		selectall = mpref.getInt("Fselect", 0);
		
		
		
		try {
			startselect(isChecked);
			// The box state is stored as 1 or 0 under "Fselect" so onCreate can restore it, once
			// the rows are stored.
			int check=isChecked?1:0;
			mSharedEditor=mpref.edit();
			mSharedEditor.putInt("Fselect", check);
			mSharedEditor.commit();
		} catch (Exception e) {
			e.printStackTrace();			
		}
		mProgress.setVisibility(View.VISIBLE);
	    // After 700 ms, the list is rebuilt from the database, so the rows reflect what
	    // startselect has just stored.
	    new Handler().postDelayed(new Runnable() {
			public void run() {

				    	displayListView();
				        mProgress.setVisibility(View.INVISIBLE);
		
			}
		}, 700);
	
		
	}
	
	public void save_app() throws Exception {
		// The table is emptied and then rebuilt from the adapter's selection flags, so rows
		// unchecked in the list are removed from storage; before the list has loaded, the missing
		// adapter throws first and the table stays as it was.
		ArrayList<Apps_details> apps_infoList = dataAdapter.apps_infoList;
		appsDataBase.RemoveHabit();
		StringBuffer responseText = new StringBuffer();
		responseText.append("The following were selected...\n");
		for(int i=0;i<apps_infoList.size();i++){
			Apps_details appInfo = apps_infoList.get(i);
			if(appInfo.isSelected()){
				responseText.append("\n" + appInfo.getName());
				
				ListViewCheckboxesActivity app = new ListViewCheckboxesActivity();
				app.setChecks(true);
				app.setAppname(appInfo.getName());
				app.setPackagename(appInfo.getCode());
				app.setIconsapp(appInfo.getIcons());
				add_app(app);
				}
		}
		
	}
	
	/**
	 * Passes the record to habitsDatabase.addHabit; each row written by this class goes through
	 * here.
	 */
	public void add_app(ListViewCheckboxesActivity app) {
		appsDataBase.addHabit(app);
	}
	
		/**
		 * Flipping the box fires onCheckedChanged, since the listener stays attached, so this runs
		 * the full select-all path.
		 */
		public void selectall(View view) {
		
		checkAll.setChecked(!checkAll.isChecked());
		}
		
	public void startselect(boolean check) throws Exception {
		// All stored rows are removed first. With check false nothing is added back, so the table
		// is left empty. With check true every listed app is stored. Before the list has loaded,
		// the missing adapter throws first and the table stays as it was.
		ArrayList<Apps_details> apps_infoList = dataAdapter.apps_infoList;
		appsDataBase.RemoveHabit();
		StringBuffer responseText = new StringBuffer();
		responseText.append("The following were selected...\n");
		for(int i=0;i<apps_infoList.size();i++){
			Apps_details appInfo = apps_infoList.get(i);
			responseText.append("\n" + appInfo.getName());
	
			ListViewCheckboxesActivity app = new ListViewCheckboxesActivity();
			app.setChecks(check);
			app.setAppname(appInfo.getName());
			app.setPackagename(appInfo.getCode());
			app.setIconsapp(appInfo.getIcons());
			
			if(check){				
				add_app(app);
			}
			
		
		}
		
	}
	
	/**
	 * The table is rewritten from the adapter's flags before finishing; if that throws, the trace
	 * is printed and the screen still closes.
	 */
	public void onBackPressed() {
		
		try {
			save_app();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		  finish();
		}
	
	/**
	 * The constructor copies the given list into apps_infoList. The base ArrayAdapter list and
	 * apps_infoList are therefore separate lists holding the same Apps_details objects. getView,
	 * save_app and startselect all read apps_infoList.
	 */
	private class MyCustomAdapter extends ArrayAdapter<Apps_details> {
		private ArrayList<Apps_details> apps_infoList = getList();
		View finalConvertView2 = null;
		public MyCustomAdapter(Context context, int textViewResourceId,
			ArrayList<Apps_details> appsList) {
			super(context, textViewResourceId, appsList);
			this.apps_infoList = new ArrayList
					<Apps_details>();
			this.apps_infoList.addAll(appsList);
		}

		private class ViewHolder {
			ImageView icons;
			AppCompatCheckBox name;
			TextView name2;
		}

		@Override
		public int getViewTypeCount() {			
			// One row layout is used, so a single view type.
			return 1;
		}

		/**
		 * Each call inflates a new package_get_list row and fills it from the apps_infoList entry
		 * at position.
		 */
		public View getView(final int position, View convertView,
			ViewGroup parent) {	
			
			// Any view in the activity that has focus loses it before the row is built.
			View currentFocus = ListViewCheckboxesActivity.this.getCurrentFocus();
	    	if(null != currentFocus) {
	    	    currentFocus.clearFocus();
	    	}
	    	
			ViewHolder holder = null;
			final LayoutInflater vi = (LayoutInflater)getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);		

				Apps_details appInfo = apps_infoList.get(position);
				View v= vi.inflate(R.layout.package_get_list, null);
				
				holder = new ViewHolder();

				holder.icons = v.findViewById(R.id.imageView);
		
				holder.name = v.findViewById(R.id.selectApp);
				holder.name2 = v.findViewById(R.id.textView17);
				
				v.setTag(holder);
				finalConvertView2 = v;
			if (holder != null) {
				holder.icons.setImageDrawable(appInfo.getIcons());
				// The checkbox shows no text; the name goes in the separate TextView. The
				// checkbox's tag is the row's Apps_details, which the item click handler reads.
				holder.name.setText("");
				holder.name.setChecked(appInfo.isSelected());
				holder.name.setTag(appInfo);
				holder.name2.setText(appInfo.getName());
			}
			
				return v;
		}
		  
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
