/*
 * Queries a remote files API for a project and keeps the fields of the last listed file, which is
 * treated as the latest. The constructor runs the query at once on the calling thread, so the
 * getters have their values once it returns. The result fields are static, so every instance
 * shares them, and a failed or empty query keeps whatever an earlier query stored, which starts as
 * empty strings.
 */
package me.Taltevio.ChangeGameMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Updater
{
	private int projectID;
	private String apiKey;
	private static String name = "";
	private static String downloadUrl = "";
	private static String releaseType = "";
	private static String fileName = "";
	private static String gameVersion = "";
	
	public enum ReleaseType
	{
		ALPHA,BETA,RELEASE
	}
	
	public Updater(int projectID)
	{
		this(projectID, null);
	}
	
	public Updater(int projectID, String apiKey)
	{
		this.projectID = projectID;
		this.apiKey = apiKey;
		query();
	}
	
	public void query()
	{
		URL url = null;
		try
		{
			// The JVM system property updater.host points the query at another files API.
			url = new URL(System.getProperty("updater.host", "https://api.curseforge.com") + "/servermods/files?projectIds=" + projectID);
		}
		catch(MalformedURLException e)
		{
			e.printStackTrace();

			return;
		}
		try
		{
		    URLConnection conn = url.openConnection();
		    // The key header is sent only when a key was given; the one-argument constructor
		    // passes null.
		    if(apiKey!= null)
		    {
		    	conn.addRequestProperty("X-API-Key",apiKey);
		    }
		    conn.addRequestProperty("User-Agent", "Updater");
		    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		    // Only the first line of the body is read and parsed, so the JSON array is expected on
		    // a single line.
		    String response = reader.readLine();
		    reader.close();
		    JSONArray array = (JSONArray) JSONValue.parse(response);
		    
		    if(array.size() > 0)
		    {
		      // The last element of the array is taken as the newest file.
		      JSONObject latest = (JSONObject) array.get(array.size()-1);
		      name = (String)latest.get("name");
		      downloadUrl = (String)latest.get("downloadUrl");
		      releaseType = (String)latest.get("releaseType");
		      fileName = (String)latest.get("fileName");
		      gameVersion = (String)latest.get("gameVersion");
		    } 
		    else 
		    {
		      System.out.println("There are no files for this project");
		    }
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Matches the stored text against the enum names ignoring case, so "beta" gives BETA. It
	 * returns null when nothing is stored or when no name matches.
	 */
	public ReleaseType getLatestReleaseType()
	{
		if(!releaseType.isEmpty())
		{ 
		    for(ReleaseType type : ReleaseType.values())
		    {
		      if(releaseType.equalsIgnoreCase(type.name()))
		      {
		        return type;
		      }
		    }
		}
		return null;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getFileName()
	{
		return fileName;
	}
	
	public String getVersion()
	{
		return gameVersion;
	}
	
	public String getDownloadUrl()
	{
		return downloadUrl;
	}
}
