/*
 * Sends plain-text notification mail over SMTP with SSL. The constructor reads the sender, message
 * and server settings from the "config" resource bundle. Each send method first runs the Auth
 * expiry check. It then picks sender credentials, falling back to EmailAuthentication defaults
 * when no sender address is configured. It stores them in instance fields that the session's
 * Authenticator reads when the mail is sent. The two send methods differ only in body format and
 * in how a MessagingException reaches the caller.
 */
package com.lannonia.mail.auth;

import com.lannelor.auth.Auth;

import java.text.ParseException;
import java.util.Date;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class ConfirmationMailer {
	private final static Logger LOGGER = Logger.getLogger(Logger.GLOBAL_LOGGER_NAME);
	String mailsenderid = "";
	String mailsendemail  = "";
	String mailsenderpassword = "";
	String mailsubject = "";
	String mailmessage = "";
	String mailhost  = "";
	String mailport = "";

	/**
	 * Replaced with a new Auth on every send call.
	 */
	Auth auth;

	/**
	 * Written by each send call before the Session is built, and read later by the Authenticator
	 * callback.
	 */
	String SENDER_MAIL_ID="";
	String SENDER_MAIL_PASSWORD="";
	String SENDER_SUBJECT="";
	String SENDER_MESSAGE="";

	/**
	 * Any MissingResourceException, from a missing bundle or key, is caught below. Keys read
	 * before the failing one keep their values, and the rest stay empty strings.
	 */
	public ConfirmationMailer() {
		try {
			ResourceBundle rb = ResourceBundle.getBundle("config");

			/**
			 * Load Mail Configurations
			 */
			mailsenderid = rb.getString("mailsenderid");
			mailsendemail = rb.getString("mailsendemail");
			mailsenderpassword = rb.getString("mailsenderpassword");
			mailsubject = rb.getString("mailsubject");
			mailmessage = rb.getString("mailmessage");
			mailhost = rb.getString("email.smtp.host");
			mailport = rb.getString("email.smtp.port");
		} catch (Exception e) {
			LOGGER.info("No Resource File, Hence using default info!");
		}
	}


	/**
	 * The body is the configured message, " : ", then param, so mailmessage "Hello" with param "X"
	 * gives "Hello : X".
	 */
	public void sendMailTwoParams(String to, String param) throws ParseException {
		LOGGER.info("EmailAuthentication:sendMailThreeParam - To "+to);
		auth = new Auth();
		boolean expiredDate = auth.auth();

		if(expiredDate){
			// An empty configured address selects the EmailAuthentication sender and password, but
			// subject and message still come from the bundle and may be empty.
			if(mailsendemail.equals("")){
				LOGGER.info("No Mail ID Configured, Hence using default info!");
				SENDER_MAIL_ID = EmailAuthentication.EMAIL_ID;
				SENDER_MAIL_PASSWORD =  EmailAuthentication.EMAIL_PASSWORD;
				SENDER_SUBJECT = mailsubject;
				SENDER_MESSAGE = mailmessage;
			}else {
				SENDER_MAIL_ID = mailsendemail;
				SENDER_MAIL_PASSWORD = mailsenderpassword;
				SENDER_SUBJECT = mailsubject;
				SENDER_MESSAGE = mailmessage;
			}

			Properties props = new Properties();
			props.put("mail.smtp.host", mailhost); //SMTP Host
			props.put("mail.smtp.socketFactory.port", mailport); //SSL
			props.put("mail.smtp.socketFactory.class","javax.net.ssl.SSLSocketFactory");
			props.put("mail.smtp.auth", "true"); //Enabling SMTP Authentication
			props.put("mail.smtp.port", mailport); //SMTP Port
			// getDefaultInstance returns one JVM-wide session, so later calls get the session
			// built by the first call, with its properties and authenticator.
			Session session = Session.getDefaultInstance(props, new Authenticator() {
				protected PasswordAuthentication getPasswordAuthentication () {
					return new PasswordAuthentication(SENDER_MAIL_ID , SENDER_MAIL_PASSWORD);
				}
			});
			//Next, build the email message and send it using transport
			try {
				Message message = new MimeMessage(session);
				message.setFrom(new InternetAddress(SENDER_MAIL_ID));
				LOGGER.info("To Mail ID "+to);
				// InternetAddress.parse accepts a comma-separated list. A malformed address throws
				// AddressException, a MessagingException caught below.
				message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
				message.setSubject(SENDER_SUBJECT);
				message.setContent(message, "text/html");
				message.setSentDate(new Date());
				message.setText(SENDER_MESSAGE+" : "+param);
				Transport.send(message);//Now, Transport class sends your email
				LOGGER.info("Email Sent Success!");//Printing on output screen while execution
			} catch (MessagingException e) {
				// Every MessagingException, whether from address parsing or from sending, ends
				// here and is only logged, so the caller cannot tell that the mail was not sent.
				LOGGER.warning("Authentication Failed, Check Email User Deatils! ");
			}
		}else {

			System.err.println("Exection Failed! ");
			System.err.println("Contact Administrator!");
			System.err.println("Email: admin@contact.example");
			System.err.println("Website : www.vendor.example");
		}
	}


	/**
	 * The body joins the configured message and both params with single spaces, for example "Hello
	 * A B".
	 */
	public void sendMailThreeParams(String to, String param1, String param2) throws ParseException {
		LOGGER.info("EmailAuthentication:sendMailThreeParam - To "+to);
		auth = new Auth();
		boolean expiredDate = auth.auth();

		if(expiredDate){
			if(mailsendemail.equals("")){
				LOGGER.info("No Mail ID Configured, Hence using default info!");
				SENDER_MAIL_ID = EmailAuthentication.EMAIL_ID;
				SENDER_MAIL_PASSWORD =  EmailAuthentication.EMAIL_PASSWORD;
				SENDER_SUBJECT = mailsubject;
				SENDER_MESSAGE = mailmessage;
			}else {
				SENDER_MAIL_ID = mailsendemail;
				SENDER_MAIL_PASSWORD = mailsenderpassword;
				SENDER_SUBJECT = mailsubject;
				SENDER_MESSAGE = mailmessage;
			}

			Properties props = new Properties();
			props.put("mail.smtp.host", mailhost); //SMTP Host
			props.put("mail.smtp.socketFactory.port", mailport); //SSL
			props.put("mail.smtp.socketFactory.class","javax.net.ssl.SSLSocketFactory");
			props.put("mail.smtp.auth", "true"); //Enabling SMTP Authentication
			props.put("mail.smtp.port", mailport); //SMTP Port

			Session session = Session.getDefaultInstance(props, new Authenticator() {
				protected PasswordAuthentication getPasswordAuthentication () {
					return new PasswordAuthentication(SENDER_MAIL_ID , SENDER_MAIL_PASSWORD);
				}
			});
			//Next, build the email message and send it using transport
			try {
				Message message = new MimeMessage(session);
				message.setFrom(new InternetAddress(SENDER_MAIL_ID));
				LOGGER.info("To Mail ID "+to);
				message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
				message.setSubject(SENDER_SUBJECT);
				message.setText(SENDER_MESSAGE+" "+param1+" "+param2);
				Transport.send(message);//Now, Transport class sends your email
				LOGGER.info("Email Sent Success!");//Printing on output screen while execution
			} catch (MessagingException e) {
				// Unlike sendMailTwoParams, a failure is rethrown unchecked, so the caller sees
				// it.
				throw new RuntimeException(e);
			}
		}else {

			System.err.println("Exection Failed! ");
			System.err.println("Contact Administrator!");
			System.err.println("Email: admin@contact.example");
			System.err.println("Website : www.vendor.example");
		}
	}




	/**
	 * Runs the expiry check before building the mailer, and each send method repeats it.
	 */
	public static void main(String []arg) throws ParseException {
		Auth auth = new Auth();
		boolean expiredDate = auth.auth();

		if(expiredDate){
			ConfirmationMailer cm  = new ConfirmationMailer();
			cm.sendMailThreeParams( "projects@mail.example", "Mail Testing1", "Mail Testing2");
			cm.sendMailTwoParams( "tester@mail.example", "Mail Testing");
		}
	}
}
