package com.quatalor.DesafioMatematico_lite;

import android.content.Context;
import android.content.SharedPreferences;

//*******************************************************************************
//
//  CLASS Highscore STORE
//
//  Implements an array of top scorers. Manages persistency through SharedPreferences.
//  Every instance of this class manages up to 100 players.
//
//*******************************************************************************
public final class HighscoreStore
{
	//Array containing the top scorers names
	private String names[];
	//Array containing top 100 scores
	private long scores[];
	//SharedPreferences member variable
	SharedPreferences prefs;

	/**
	 * Reads keys "name20q1"+i and "score20q1"+i; missing scores default to 500000.
	 */
	public HighscoreStore(Context context)
	{
		// Get the array of Highscores from the Android Shared Preference system
		prefs = context.getSharedPreferences("Highscores", Context.MODE_PRIVATE);
		names = new String[100];
		scores = new long[100];
	
		// Load stored entries, with defaults for missing ones
		for (int i=0; i<100; i++) 
		{
			this.names[i] = this.prefs.getString("name20q1" + i ,"Walking_Dead");
			this.scores[i] = this.prefs.getLong("score20q1"+ i , 500000);
		}
	}

	/**
	 * Keys are plain concatenation, e.g. level 1, index 12 gives "score112"; missing scores
	 * default to 0.
	 */
	public HighscoreStore(Context context, int level)
	{
		// Get the array of Highscores from the Android Shared Preference system
		prefs = context.getSharedPreferences("Highscores", Context.MODE_PRIVATE);
		names = new String[100];
		scores = new long[100];
	
		// Load stored entries, with defaults for missing ones
		for (int i=0; i<100; i++) 
		{
			this.names[i] = this.prefs.getString("name" + level + i ,"Walking_Dead");
			this.scores[i] = this.prefs.getLong("score"+ level + i , 0);
		}
	}

	/**
	 * Level 1 uses the "_s" key prefix and other levels "_m"; keys join level, session and index,
	 * and missing scores default to 500000.
	 */
	public HighscoreStore(Context context, int session, int level)
	{
		// Get the array of Highscores from the Android Shared Preference system
		prefs = context.getSharedPreferences("Highscores", Context.MODE_PRIVATE);
		names = new String[100];
		scores = new long[100];

		if(level==1)
		{
			// Load stored entries, with defaults for missing ones
			for (int i=0; i<100; i++)
			{
				this.names[i] = this.prefs.getString("name_s" + level + session + i ,"Walking_Dead");
				this.scores[i] = this.prefs.getLong("score_s" + level + session + i , 500000);
			}
		}
		else
		{
			// Load stored entries, with defaults for missing ones
			for (int i=0; i<100; i++)
			{
				this.names[i] = this.prefs.getString("name_m" + level + session + i ,"Walking_Dead");
				this.scores[i] = this.prefs.getLong("score_m" + level + session + i , 500000);
			}
		}
	}

	// Get the score stored at the given position.
	public final double getScore(int position)
	{
		// Returned as double, so a caller dividing by an int gets a fractional result.
		return scores[position];
	}

	/**
	 * For higher-is-better tables: true when some stored score is <= the new one.
	 */
	public final boolean isHighScore(long score) 
	{
		int newScoreIndex = 0;

		for ( ; newScoreIndex < 100 ; newScoreIndex++ ) 
		{
			if (scores[newScoreIndex] <= score)
			{
				break;
			}
		}

		return ( newScoreIndex != 100 );
	}
	
	/**
	 * Higher-is-better insert, placed ahead of equal scores. It writes "name"+lev+i keys, which
	 * the (Context, int) constructor reads when lev matches its level.
	 */
	public final boolean saveScore(String _playerName, long _newScore, int lev)
	{
		int newScoreIndex = 100;
	
		// Check whether the new score is a high score
		if (this.isHighScore(_newScore)) 
		{
			newScoreIndex = (this.findInsertIndex(_newScore));
		}
		
		// If it is, insert it. If not, we're done.
		if (newScoreIndex != 100) 
		{
			// Move the Lowest Score Down a Notch
			for (int i=99; i > newScoreIndex; i-- ) 
			{
				// Shifting from the bottom up drops entry 99 and frees newScoreIndex without
				// overwriting any kept entry.
				names[i] = names[i-1];
				scores[i] = scores[i-1];
			}
			
			// Insert the New Score
			names[newScoreIndex] = new String(_playerName);
			scores[newScoreIndex] = _newScore;
			// Commit the changes to the Highscores
			SharedPreferences.Editor editor = prefs.edit();
			for ( int i=0; i < 100; i++) 
			{
				editor.putString("name" + lev + i, this.names[i]);
				editor.putLong("score" + lev + i, this.scores[i]);
			}
			editor.commit();

			return true;
		}
		
		//we done!
		return false;
	}

	/**
	 * Lower-is-better insert: it qualifies when some stored score is >= the new one and goes ahead
	 * of equal scores. Keys match the (Context, session, level) constructor.
	 */
	public final boolean saveScore(String _playerName, long _newScore, int level, int session)
	{
		int newScoreIndex = 100;
	
		// Check whether the new score is a high score
		if (this.hasHigherScore(_newScore))
		{
			newScoreIndex = (this.findRankIndex(_newScore));
		}
		
		// If it is, insert it. If not, we're done.
		if (newScoreIndex != 100) 
		{
			// Move the Lowest Score Down a Notch
			for (int i=99; i > newScoreIndex; i-- ) 
			{
				names[i] = names[i-1];
				scores[i] = scores[i-1];
			}
			
			// Insert the New Score
			names[newScoreIndex] = new String(_playerName);
			scores[newScoreIndex] = _newScore;
			
			// Commit the changes to the Highscores
			SharedPreferences.Editor editor = prefs.edit();
			if(level==1)
			{
				for ( int i=0; i < 100; i++)
				{
					editor.putString("name_s" + level + session + i, this.names[i]);
					editor.putLong("score_s" + level + session + i, this.scores[i]);
				}
			}
			else
			{
				for ( int i=0; i < 100; i++)
				{
					editor.putString("name_m" + level + session + i, this.names[i]);
					editor.putLong("score_m" + level + session + i, this.scores[i]);
				}	
			}
			editor.commit();
			
			return true;
		}
		
		//we done!
		return false;
	}
	
	/**
	 * Same lower-is-better rule, saved under "name20q"+level+i; with level 1 these are the keys
	 * the (Context) constructor reads.
	 */
	public final boolean saveTwentySquaresScore(String _playerName, long _newScore, int level)
	{
		int newScoreIndex = 100;
	
		// Check whether the new score is a high score
		if (this.hasHigherScore(_newScore)) 
		{
			newScoreIndex = (this.findRankIndex(_newScore));
		}
		
		// If it is, insert it. If not, we're done.
		if (newScoreIndex != 100) 
		{
			// Move the Lowest Score Down a Notch
			for (int i=99; i > newScoreIndex; i-- ) 
			{
				names[i] = names[i-1];
				scores[i] = scores[i-1];
			}
			
			// Insert the New Score
			names[newScoreIndex] = new String(_playerName);
			scores[newScoreIndex] = _newScore;
			
			// Commit the changes to the Highscores
			SharedPreferences.Editor editor = prefs.edit();
			for ( int i=0; i < 100; i++) 
			{
				editor.putString("name20q" + level + i, this.names[i]);
				editor.putLong("score20q" + level + i, this.scores[i]);
			}
			editor.commit();
			
			return true;
		}
		
		//we done!
		return false;
	}
	
	/**
	 * Index of the first entry <= newScore, or 100 when there is none; assumes descending order.
	 * Example: 30,20,10 with 20 gives 1.
	 */
	public final int findInsertIndex(long newScore) 
	{
		int newScoreIndex = 0;
		
		for ( ; newScoreIndex < 100 ; newScoreIndex++ ) 
		{
			if (this.scores[newScoreIndex] <= newScore)
			{
				break;
			}
		}
		if (newScoreIndex != 100)
		{
			return newScoreIndex;
		}
		
		else
		{
			return 100;
		}
	}

	public final boolean hasHigherScore(long newScore)
	{
		int position = 0;

		for ( ; position < 100 ; position++ )
		{
			if (scores[position] >= newScore)
			{
				break;
			}
		}

		return ( position != 100 );
	}

	/**
	 * Index of the first entry >= newScore, or 100 when there is none; assumes ascending order.
	 * Example: 10,20,30 with 20 gives 1.
	 */
	public final int findRankIndex(long newScore)
	{
		int newScoreIndex = 0;

		for ( ; newScoreIndex < 100 ; newScoreIndex++ )
		{
			if (this.scores[newScoreIndex] >= newScore)
			{
				break;
			}
		}
		if (newScoreIndex != 100)
		{
			return newScoreIndex;
		}

		else
		{
			return 100;
		}
	}
}
