/*
 * Turns the phone's infrared emitter into a remote control: each on-screen key sends its own fixed
 * pulse pattern through ConsumerIrManager. onCreate sets the layout and calls initialize.
 * initialize wires the toolbar, looks up the IR and vibrator services and attaches one click
 * listener per key. onCreate then asks Admob to load an interstitial. Every key handler runs the
 * same sequence: transmit if an emitter exists, otherwise show the NoIr dialog, then _vibrate,
 * then AdCounter. The pressCount field is shared by all keys, so presses on different keys add up
 * toward the same ad threshold.
 */
package com.TorlaVex.SabinChy;

import android.app.AlertDialog;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.appbar.AppBarLayout;

public class IRremoteActivity extends AppCompatActivity {

	 private AppBarLayout _app_bar;
	 private CoordinatorLayout _coordinator;
	 /**
	  * Becomes the support action bar, so it must be found before getSupportActionBar is called in
	  * initialize.
	  */
	 private Toolbar _toolbar;
	/**
	 * Presses since the last ad check, counted across every key. AdCounter raises it by one per
	 * press and sets it back to 0 when it reaches 25.
	 */
	private double pressCount;
	/**
	 * User toggle that _vibrate checks at each press. While it is off, presses still transmit but
	 * give no haptic feedback.
	 */
	private Switch switch1;
	/**
	 * May be null when the system offers no consumer IR service, which is why every handler tests
	 * it before calling hasIrEmitter.
	 */
	private ConsumerIrManager irManager;
	/**
	 * Fetched once in initialize and read only by _vibrate.
	 */
	private Vibrator vibrator;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because every findViewById there searches this
		// content view.
		setContentView(R.layout.activity_irremote);
		setTitle("Xstream Remote");
		initialize(_savedInstanceState);
		// The load is requested at startup. AdCounter shows nothing while Admob.mInterstitialAd is
		// still null, so an ad can only appear at a threshold once this request has produced one.
		Admob.loadInter(this);
	}
	
	/**
	 * Binds views and services and registers every key listener. It runs once from onCreate, and
	 * all later behaviour happens inside the listeners it installs.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		// Installs the toolbar as the action bar that the two getSupportActionBar calls below
		// configure.
		setSupportActionBar(_toolbar);
		// The toolbar's navigation icon is routed to onBackPressed, so it leaves this screen the
		// same way the system back key does.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onBackPressed();
			}
		});
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		// Both services are fetched once here and kept in fields. The listeners read those fields
		// rather than fetching the services again.
		irManager = (ConsumerIrManager) getSystemService(android.content.Context.CONSUMER_IR_SERVICE);
		vibrator = (Vibrator) getSystemService(android.content.Context.VIBRATOR_SERVICE);
		switch1 = findViewById(R.id.switch1);
		// final is what lets anonymous classes capture a local. The handlers below in fact reach
		// only the activity's fields and methods.
		final Button tv = findViewById(R.id.tv);
		final Button tv_Av = findViewById(R.id.tv_Av);
		final Button box = findViewById(R.id.box);
		final Button live = findViewById(R.id.live);
		final Button rec = findViewById(R.id.rec);
		final Button guide = findViewById(R.id.guide);
		final Button up = findViewById(R.id.up);
		final Button down = findViewById(R.id.down);
		final Button ok = findViewById(R.id.ok);
		final Button left = findViewById(R.id.left);
		final Button right = findViewById(R.id.right);
		// Some keys from here on are ImageButtons. They take the same View.OnClickListener as the
		// Buttons, so the handlers do not differ by view type.
		final ImageButton back = findViewById(R.id.back);
		final ImageButton gosleassit = findViewById(R.id.gosleassit);
		final ImageButton menu = findViewById(R.id.menu);
		final ImageButton vol_minus = findViewById(R.id.vol_minus);
		final ImageButton vol_plus = findViewById(R.id.vol_plus);
		final ImageButton home = findViewById(R.id.home);
		final Button chup = findViewById(R.id.chup);
		final Button ch_down = findViewById(R.id.ch_down);
		final Button netflix = findViewById(R.id.netflix);
		final Button youtube = findViewById(R.id.youtube);
		final Button prime = findViewById(R.id.prime);
		final Button one = findViewById(R.id.one);
		final Button two = findViewById(R.id.two);
		final Button three = findViewById(R.id.three);
		final Button four = findViewById(R.id.four);
		final Button five = findViewById(R.id.five);
		final Button six = findViewById(R.id.six);
		final Button seven = findViewById(R.id.seven);
		final Button eight = findViewById(R.id.eight);
		final Button nine = findViewById(R.id.nine);
		final Button zero = findViewById(R.id.zero);
		final Button mute = findViewById(R.id.mute);
		final Button rbg = findViewById(R.id.rbg);
		
		// Each key handler has this shape. The null check covers devices where getSystemService
		// gave no IR service, and hasIrEmitter covers those with a service but no emitter. Either
		// case opens the NoIr dialog instead of transmitting. The pattern lists alternating on and
		// off durations in microseconds, starting with on, and 38400 is the carrier frequency in
		// Hz, as ConsumerIrManager.transmit takes them.
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					// The array is rebuilt on every press. Its values belong to this key alone and
					// are passed to transmit unchanged.
					int pattern[] = {350, 800, 150, 650, 100, 500, 150, 650, 150, 750, 150, 800, 150, 1100, 150, 450, 150, 800, 200, 450, 150, 450, 200, 400, 200, 650, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				// Vibration and AdCounter run after both branches, so a press counts toward the ad
				// even when nothing is sent. The vibration starts only after transmit returns.
				_vibrate();
				AdCounter();
			}
		});
		
		// Same structure as the tv handler, with only the pattern array differing. That holds for
		// every handler down to rbg, and all of them use the same 38400 carrier.
		tv_Av.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {350, 350, 100, 350, 100, 700, 100, 500, 150, 650, 150, 750, 150, 800, 150, 1100, 150, 450, 150, 800, 200, 450, 150, 450, 200, 450, 150, 650, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		box.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {350, 800, 150, 650, 150, 450, 150, 650, 200, 750, 100, 800, 150, 1100, 150, 450, 200, 800, 150, 750, 150, 800, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		live.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 800, 150, 650, 150, 450, 200, 600, 150, 750, 150, 800, 100, 350, 100, 700, 150, 450, 200, 750, 200, 900, 150, 1100, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		rec.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 350, 100, 350, 100, 650, 150, 500, 100, 650, 200, 700, 150, 750, 150, 1100, 150, 450, 150, 750, 250, 1200, 150, 450, 150, 800, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		guide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {350, 800, 100, 650, 150, 500, 100, 650, 150, 800, 100, 800, 150, 1100, 150, 450, 150, 800, 150, 600, 200, 750, 150, 450, 200};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		up.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {350, 800, 150, 650, 150, 450, 150, 650, 150, 800, 100, 800, 150, 1100, 200, 450, 100, 850, 150, 450, 150, 500, 150, 600, 200};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 800, 150, 650, 100, 450, 200, 650, 150, 750, 150, 800, 100, 1150, 100, 500, 200, 750, 200, 400, 200, 450, 200, 550, 250, 400, 200};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 800, 100, 650, 150, 450, 200, 650, 150, 750, 150, 800, 100, 350, 100, 650, 150, 500, 150, 800, 150, 450, 200, 450, 150, 800, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 800, 100, 650, 200, 400, 200, 600, 200, 750, 150, 800, 100, 1100, 200, 450, 150, 800, 200, 450, 150, 450, 150, 650, 100, 700, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {350, 800, 150, 650, 150, 500, 100, 650, 150, 800, 150, 300, 150, 300, 150, 350, 100, 650, 200, 450, 150, 800, 150, 450, 150, 450, 200, 650, 150, 800, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		// This back key sends an IR pattern like the others. It is separate from the toolbar
		// navigation icon, which calls onBackPressed instead.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {350, 800, 150, 650, 150, 450, 150, 650, 150, 800, 100, 800, 150, 1100, 150, 500, 100, 800, 200, 600, 200, 750, 100, 850, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		gosleassit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 800, 100, 650, 200, 400, 200, 650, 150, 750, 150, 800, 100, 1150, 150, 450, 200, 750, 200, 450, 150, 750, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {350, 800, 150, 650, 150, 450, 150, 650, 150, 750, 150, 800, 100, 350, 100, 700, 150, 450, 200, 750, 200, 750, 200, 450, 150, 750, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		vol_minus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 800, 150, 650, 150, 500, 100, 650, 150, 800, 150, 750, 150, 1100, 150, 450, 200, 800, 150, 950, 100, 950, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		vol_plus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 350, 100, 350, 100, 650, 150, 500, 100, 650, 150, 750, 150, 750, 150, 1100, 150, 450, 150, 750, 200, 900, 150, 750, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {350, 800, 150, 650, 100, 500, 150, 600, 200, 750, 150, 800, 150, 1100, 150, 450, 150, 800, 200, 400, 200, 450, 200, 450, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		chup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 750, 150, 650, 150, 450, 150, 600, 200, 750, 100, 800, 100, 1100, 150, 500, 100, 800, 200, 1050, 150, 750, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		ch_down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {350, 800, 150, 650, 150, 450, 150, 650, 200, 750, 100, 800, 150, 350, 100, 650, 150, 500, 150, 750, 200, 1100, 150, 900, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		netflix.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {350, 800, 150, 650, 100, 500, 150, 650, 150, 750, 150, 800, 150, 1100, 150, 450, 150, 800, 200, 600, 200, 750, 200, 750, 200, 600, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		youtube.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {350, 350, 100, 350, 100, 650, 150, 450, 150, 600, 200, 750, 100, 800, 150, 1050, 200, 450, 150, 800, 150, 600, 150, 800, 150, 750, 200, 750, 200};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		prime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 750, 150, 650, 100, 500, 150, 650, 100, 800, 100, 800, 150, 1100, 100, 500, 100, 800, 200, 750, 200, 700, 150, 450, 200};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		// Each digit key carries its own pattern. Entering a multi-digit number therefore means
		// one press, one transmission and one AdCounter step per digit.
		one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 700, 200, 600, 150, 450, 150, 650, 150, 750, 150, 750, 150, 1050, 200, 450, 150, 750, 200, 750, 150, 900, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 800, 100, 650, 150, 450, 200, 600, 150, 800, 150, 800, 100, 350, 100, 650, 150, 450, 200, 750, 200, 750, 100, 400, 100, 650, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		three.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 800, 100, 650, 150, 500, 150, 600, 200, 750, 150, 350, 100, 350, 100, 350, 100, 650, 200, 450, 150, 800, 150, 750, 150, 1250, 200};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		four.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {450, 700, 200, 600, 200, 450, 150, 600, 200, 750, 150, 800, 100, 350, 150, 600, 200, 450, 150, 800, 150, 750, 150, 500, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		five.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {450, 700, 200, 600, 200, 450, 150, 600, 200, 750, 150, 800, 100, 350, 150, 600, 200, 450, 150, 800, 150, 800, 100, 500, 150, 450, 200};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		six.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {450, 700, 200, 600, 200, 450, 150, 600, 200, 750, 150, 350, 100, 350, 100, 350, 150, 600, 200, 450, 150, 800, 150, 1400, 150, 650, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		seven.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 350, 100, 1100, 200, 450, 150, 600, 200, 750, 150, 750, 200, 1050, 200, 450, 150, 800, 150, 750, 300, 350, 150, 800, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		eight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 350, 100, 1100, 150, 500, 150, 600, 200, 750, 150, 750, 200, 1050, 200, 450, 150, 800, 150, 750, 200, 600, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		nine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 350, 100, 350, 150, 650, 150, 450, 150, 650, 150, 750, 200, 750, 150, 1100, 150, 450, 200, 750, 200, 750, 150, 600, 200, 450, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		zero.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 350, 100, 1100, 150, 450, 200, 600, 150, 800, 150, 750, 150, 1100, 150, 500, 150, 750, 200, 750, 150, 800, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		mute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 300, 150, 1100, 150, 450, 200, 600, 200, 750, 150, 750, 150, 1050, 250, 400, 200, 750, 200, 750, 150, 750, 200, 450, 200};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
		
		// rbg is the last key wired in initialize.
		rbg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (irManager != null && irManager.hasIrEmitter()) {
					int pattern[] = {400, 350, 100, 1100, 150, 450, 200, 600, 150, 800, 150, 300, 150, 350, 100, 350, 100, 650, 150, 500, 150, 800, 150, 800, 150, 750, 150};
					irManager.transmit(38400,pattern);
				}
				else NoIr();
				_vibrate();
				AdCounter();
			}
		});
	}

	// Shows an interstitial ad every 25 button presses.
	private void AdCounter(){
		// With pressCount at 24, this press makes it 25 and enters the branch. Any other value
		// only increments.
		pressCount = pressCount +1;
		// Exact equality is enough because the count starts at 0, steps by 1 and is reset on
		// reaching 25, so it never passes 25 without hitting it.
		if(pressCount == 25){
			// If no ad has loaded yet, the branch shows nothing but still resets the count below.
			// The next chance then comes 25 presses later, for example at the 50th press of the
			// session.
			if (Admob.mInterstitialAd != null) {
				// The callback below is registered on the same ad object just after show is
				// called.
				Admob.mInterstitialAd.show(this);
				Admob.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					// This override and onAdShowedFullScreenContent only defer to the default
					// behaviour.
					@Override
					public void onAdClicked() {
						super.onAdClicked();
					}

					@Override
					public void onAdDismissedFullScreenContent() {
						// After the user closes the ad, Admob.loadInter is asked for another one.
						// The same request follows a failed show below, so both outcomes lead to a
						// new load.
						super.onAdDismissedFullScreenContent();
						Admob.loadInter(IRremoteActivity.this);
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						super.onAdFailedToShowFullScreenContent(adError);
						Admob.loadInter(IRremoteActivity.this);
					}

					@Override
					public void onAdShowedFullScreenContent() {
						super.onAdShowedFullScreenContent();
					}
				});
			}
			// The reset happens inside the threshold branch whether or not an ad was available, so
			// the count restarts from 0 in both cases.
			pressCount=0;
		}
	}

	/**
	 * Runs on every key press. With the switch on it vibrates for 70 ms, and with it off it does
	 * nothing.
	 */
	private void _vibrate () {
		if(switch1.isChecked()) vibrator.vibrate(70);
	}
	/**
	 * Opens a dialog built from the irguide layout whenever a key is pressed without a usable
	 * emitter. A new dialog is built for each such press.
	 */
	private void NoIr () {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		// Inflated with a null parent because the dialog, not an existing view group, will host
		// the view.
		final View inflate=getLayoutInflater().inflate(R.layout.irguide,null);
		dialog.setView(inflate);
		// With cancel disabled, the back key and outside taps leave the dialog open, so one of the
		// two layout buttons is the only way to close it.
		dialog.setCancelable(false);
		// These ids are looked up in the inflated layout, not the activity, so they refer to the
		// dialog's own buttons rather than the activity's ok and guide keys.
		Button ok=inflate.findViewById(R.id.ok);
		Button guide =inflate.findViewById(R.id.guide);
		ok.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View _view){
				dialog.dismiss();
			}});
		// guide closes the dialog exactly as ok does, and neither starts anything else.
		guide.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View _view){
				dialog.dismiss();
			}});
		dialog.show();
		
	}

}
