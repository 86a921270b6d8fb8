/*
 * Checks that, with Auth's expiry already past, Auth and the mail entry points stop at the gate
 * and print an error instead of welcoming or sending. Before each test, capture swaps System.out
 * and System.err for in-memory buffers, and restore puts the saved streams back afterwards, so
 * each assertion reads what the code printed.
 */
package com.lannonia.mail.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannelor.auth.Auth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The expiry in Auth has passed, so each start and send is expected to end at the gate.
 */
public class MailGateTest {
	/**
	 * JUnit builds a new instance for every test, so these hold the real streams from before
	 * capture runs.
	 */
	private final PrintStream out = System.out;
	private final PrintStream err = System.err;
	private final ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
	private final ByteArrayOutputStream errBytes = new ByteArrayOutputStream();

	@Before
	public void capture() {
		// Autoflush pushes each println into the buffer before the assertions read it.
		System.setOut(new PrintStream(outBytes, true));
		System.setErr(new PrintStream(errBytes, true));
	}

	@After
	public void restore() {
		System.setOut(out);
		System.setErr(err);
	}

	@Test
	public void authRefusesAfterExpiryAndMainPrintsError() throws Exception {
		assertFalse(new Auth().auth());
		assertTrue(errBytes.toString().contains("Contact Administrator!"));
		// The buffers are shared within a test, so the output of both auth() and main() is checked
		// in them together.
		Auth.main(new String[0]);
		assertTrue(outBytes.toString().contains("Error"));
		assertFalse(outBytes.toString().contains("Welcome"));
	}

	@Test
	public void emailAuthenticationMainPrintsFallbackSender() {
		EmailAuthentication.main(new String[0]);
		// trim drops the line separator that println adds after the address.
		assertEquals("sender@mail.example", outBytes.toString().trim());
	}

	@Test
	public void confirmationMailerMainStopsBeforeAnySend() throws Exception {
		ConfirmationMailer.main(new String[0]);
		assertTrue(errBytes.toString().contains("Contact Administrator!"));
		assertFalse(errBytes.toString().contains("Website"));
	}

	@Test
	public void mailerReadsAllSevenConfigKeys() {
		ConfirmationMailer cm = new ConfirmationMailer();
		assertEquals("backend", cm.mailsenderid);
		assertEquals("noreply@mail.example", cm.mailsendemail);
		assertEquals("YOUR_EMAIL_PASSWORD", cm.mailsenderpassword);
		assertEquals("Notification", cm.mailsubject);
		assertEquals("Message:", cm.mailmessage);
		assertEquals("localhost", cm.mailhost);
		assertEquals("465", cm.mailport);
	}

	@Test
	public void mailSenderMainEndsAtTheGate() throws Exception {
		MailSenderMain.main(new String[0]);
		assertTrue(errBytes.toString().contains("Contact Administrator!"));
		assertTrue(errBytes.toString().contains("Website : www.vendor.example"));
	}

	@Test
	public void sendMailTwoParamsAssignsNoSender() throws Exception {
		ConfirmationMailer cm = new ConfirmationMailer();
		cm.sendMailTwoParams("tester@mail.example", "Mail Testing");
		assertTrue(errBytes.toString().contains("Contact Administrator!"));
		assertTrue(errBytes.toString().contains("Website : www.vendor.example"));
		// An empty SENDER_MAIL_ID shows the gate stopped the call before any sender was set.
		assertEquals("", cm.SENDER_MAIL_ID);
	}
}
