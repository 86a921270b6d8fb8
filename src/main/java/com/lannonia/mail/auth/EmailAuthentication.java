/*
 * Public, mutable static sender defaults for ConfirmationMailer when no sender address is
 * configured; main prints the address.
 */
package com.lannonia.mail.auth;

public class EmailAuthentication {
	public static String EMAIL_ID="sender@mail.example";
	public static String EMAIL_PASSWORD="YOUR_EMAIL_PASSWORD";
	public static String EMAIL_SUBJECT="You have an Email, Importan Mail";
	public static String EMAIL_MESSAGE="Message: ";

	public static void main(String []args){
		System.out.println(EMAIL_ID);
	}
}
