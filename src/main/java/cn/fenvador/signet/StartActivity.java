/*
 * Shows the start layout and, two seconds later, opens HomeActivity through a delayed Handler
 * post.
 */
package cn.fenvador.signet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * 启动界面，延时后转到主界面。
 */
public class StartActivity extends Activity
{
	
	private Handler homeHandler;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.start);
		
		// 启动线程。
		homeHandler = new Handler();
		homeHandler.postDelayed(new StartThread(), 2000);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	
    	// Null removes every pending post, so leaving early cancels the launch; onPause also runs
    	// once HomeActivity opens, so finish() then drops this screen from the back stack.
    	homeHandler.removeCallbacksAndMessages(null);
    	finish();
    }
    
    /***************************************** 线程 *****************************************/
    
    /**
     * 首页线程类。
     */
    private class StartThread implements Runnable {

		@Override
		public void run() {
			
			// 转到主界面。
			Intent homeIntent = new Intent(StartActivity.this, HomeActivity.class);
			startActivity(homeIntent);
		}
    }
}
