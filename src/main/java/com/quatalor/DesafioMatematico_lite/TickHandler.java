package com.quatalor.DesafioMatematico_lite;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class TickHandler extends Handler
{
	private DesaparecerActivity activity;
	
	TickHandler(DesaparecerActivity activity)
	{
		super();
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg)
	{
		Log.d("DM","in the Handler");
		// Once the screen is finishing or paused, a tick is dropped and no next phase starts.
		if(activity.finishing)
		{
			Log.d("DM" , "in the Handler_interrupted");
		}
		else
		{	
		// started was already flipped by FreezeCycleRunnable, so false here means a charging phase
		// just ended.
		if(!activity.started)
		{
			activity.elapsed++;
			activity.nextQuestion();
		}
		else if(activity.started)
		{	
			activity.resetBoard();
			activity.startSquaresThread();
		}
		}
	}
}
