package me.Taltevio.ChangeGameMode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * On first run this creates the folder and a default Config.txt. Otherwise it reads the four
 * switches into ConfigVariables. It always returns true.
 */
public class Config extends Main {
	public static boolean Command() {
        //Check if the directory exists, if not make it
		try {
		File ChangeGameMode = new File("plugins/ChangeGameMode");
		if (!ChangeGameMode.exists()) {
			  // mkdir creates only the last folder level, and the path is relative to the server's
			  // working directory.
			  ChangeGameMode.mkdir();
			  System.out.println("New directory \"ChangeGameMode\" has been created.");
			}
		}
		catch (Exception ex){
			System.out.println("Could not create \"ChangeGameMode\" directory.");
		}
		
        //Check if the file exists, if not make it
		try {
		File Config1 = new File("plugins/ChangeGameMode/Config.txt");
		if (!Config1.exists()) {
			Config1.createNewFile();
			// On first run the defaults are written but not read back, so the switches keep their
			// initial true values.
			BufferedWriter ConfigWrite = new BufferedWriter(new FileWriter("plugins/ChangeGameMode/Config.txt"));
			ConfigWrite.write("ConsoleLogging=on");
			ConfigWrite.write("\r\n");
			ConfigWrite.write("AlreadyInMessages=on");
			ConfigWrite.write("\r\n");
			ConfigWrite.write("NoPermissionMessages=on");
			ConfigWrite.write("\r\n");
			// No line break follows the last entry; readLine still returns that final line.
			ConfigWrite.write("CannotFindUserMessages=on");
			ConfigWrite.close();
			System.out.println("New file \"Config.txt\" has been created in the \"ChangeGameMode\" directory.");
		}
		else { // Read file to see what setting is on
			BufferedReader ConfigRead = new BufferedReader(new FileReader("plugins/ChangeGameMode/Config.txt"));
			// Lines are read by position, not by key. The order must be ConsoleLogging,
			// AlreadyInMessages, NoPermissionMessages, CannotFindUserMessages.
			String ConsoleLogging = ConfigRead.readLine();
			// If the file has fewer than four lines, readLine returns null. The matching equals
			// call then throws into the outer catch, leaving every later switch unchanged.
			String AlreadyIn = ConfigRead.readLine();	
			String NoPermission = ConfigRead.readLine();
			String CannotFindUser = ConfigRead.readLine();
			ConfigRead.close();
			// Matching is exact and case-sensitive, so "ConsoleLogging=ON" or trailing spaces fall
			// to the else branch.
			if(ConsoleLogging.equals("ConsoleLogging=on")){
				ConfigVariables.ConsoleLogging = true;
			}
			else if(ConsoleLogging.equals("ConsoleLogging=off")) {
				ConfigVariables.ConsoleLogging = false;
			}
			else{
				System.out.println("Could not read ConsoleLogging line, defaulting to on.");
			}
			if(AlreadyIn.equals("AlreadyInMessages=on")){
				ConfigVariables.AlreadyInMessages = true;
			}
			else if(AlreadyIn.equals("AlreadyInMessages=off")){
				ConfigVariables.AlreadyInMessages = false;
			}
			else{
				System.out.println("Could not read AlreadyInMessages line, defaulting to on.");
			}
			if(NoPermission.equals("NoPermissionMessages=on")){
				ConfigVariables.NoPermissionMessages = true;
			}
			else if(NoPermission.equals("NoPermissionMessages=off")){
				ConfigVariables.NoPermissionMessages = false;
			}
			else{
				System.out.println("Could not read NoPermissionMessages line, defaulting to on.");
			}
			if(CannotFindUser.equals("CannotFindUserMessages=on")){
				ConfigVariables.CannotFindUserMessages = true;
			}
			else if(CannotFindUser.equals("CannotFindUserMessages=off")){
				ConfigVariables.CannotFindUserMessages = false;
			}
			else{
				System.out.println("Could not read CannotFindUserMessages line, defaulting to on.");
			}
				}
		}
		catch (Exception ex){
			// Any failure while creating or reading the file ends here with this same message.
			System.out.println("Could not create \"Config.txt\" file.");
		}
		return true;
}
}
