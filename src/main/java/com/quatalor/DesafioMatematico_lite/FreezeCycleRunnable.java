package com.quatalor.DesafioMatematico_lite;

import android.os.Message;
import android.util.Log;

final class FreezeCycleRunnable implements Runnable
{
	private DesaparecerActivity activity;
	
	FreezeCycleRunnable(DesaparecerActivity activity)
	{
		this.activity = activity;
	}
			
	/**
	 * Runs one phase: shows the board or the charging views, waits that phase's delay, then posts
	 * one tick to timerHandler.
	 */
	public final void run()
	{
		long end = 0L;
		int delay = 0;
		
		if(!activity.started)
		{
			switch(activity.level)
			{
				case 2:
					delay = 1500;
					break;
											
				case 3:
					// Level 3 board time is random, from 850 to 1899 ms.
					delay = 850 + activity.random.nextInt(1050);
					break;
					
				default:
					delay = 2000;
					break;
				}
				end = System.currentTimeMillis() + delay;
				Log.d("DM","Not Freeze" + activity.squaresThread.getName());
			}
			else if(activity.started)
			{
				if(activity.running)
				{
					// The first charging phase after running is fixed at 3000 ms; later ones are
					// random.
					delay = 3000;
					activity.setRunning(false);
				}
				else
				{
					if(activity.level==3)
					{
						delay = activity.random.nextInt(2000) + 1;
					}
					else
					{
						// Other levels wait 500 to 3099 ms; level 3 waits 1 to 2000 ms.
						delay = 500 + activity.random.nextInt(2600);
					}
				}
				end = System.currentTimeMillis() + delay;
				Log.d("DM","Freeze" + activity.squaresThread.getName());
			}
			
			if(activity.started && !activity.finishing)
			{
				activity.showChargingViews();
			}

			if(!activity.started && !activity.finishing)
			{
				activity.showBoard();
			}

			// Flipped before the wait so TickHandler sees the next phase: true after a board
			// phase, false after a charging phase.
			activity.started = !activity.started;
	
			while(System.currentTimeMillis() < end)
			{
				synchronized(this)
				{
					try
					{
						// Waits only the remaining time and loops, because wait can return before
						// end; at least 1 ms, as wait(0) would wait for a notify that never comes.
						wait(Math.max(1, end - System.currentTimeMillis()));
					}
					catch(InterruptedException j)
					{
						// The screen stopped this phase: no tick is posted.
						return;
					}			
				}
			}
	
		Message m = activity.timerHandler.obtainMessage();
		activity.timerHandler.sendMessage(m);
	}
}
