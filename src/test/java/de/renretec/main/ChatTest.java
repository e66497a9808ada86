/*
 * Each test builds a fresh StandInServer that writes to an in-memory stream, loads the plug-in
 * from the test class path, and types lines as players and as the console. In the captured output,
 * a "[Name] " prefix marks a line sent to that player, an unprefixed line went to the console, and
 * "hears" marks a sound. The tests match the exact text, order and counts of these lines.
 */
package de.renretec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

import de.renretec.commands.CMD_globalmute;
import standin.StandInServer;

/**
 * Loads the plug-in into the stand-in server as a server loads its jar, and types as players would.
 */
public class ChatTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	/** Returns what the console and the players were sent while the lines were typed. */
	private String type(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.type(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void startAnswersEachCommandAndStopDisables() throws Exception {
		// This is read before type resets the stream, so the enable message printed by load is
		// still there.
		assertTrue(out.toString("UTF-8").contains("§eDasChat erfolgreich geladen!"));
		String sent = type("join Alex", "chat Alex /bc hi", "chat Alex /cc", "chat Alex /globalmute");
		// Alex holds no permissions, so all three commands are refused. The limit of -1 keeps
		// trailing empty pieces, so the number of pieces minus one counts the three refusals.
		assertEquals(3, sent.split("Dazu hast du keine Rechte!\n\\[Alex\\] hears CLICK", -1).length - 1);
		out.reset();
		server.stop();
		// Alex is still online, yet there is no "[Alex]" line, so the disable message reaches only
		// the console.
		assertEquals("§7[§eChat§7] §a Erfolgreich deaktiviert!\n", out.toString("UTF-8"));
	}

	@Test
	public void broadcastTranslatesColoursWithoutUsage() throws Exception {
		String sent = type("join Alex chat.bc", "join Bob", "chat Alex /bc &cHallo alle");
		String line = "§7[§eChat§7] §c§lBroadcast:§r §cHallo alle \n";
		// The &c becomes §c. The line reaches Alex, then Bob, then the console, and only after
		// that does the sender hear the pling.
		assertTrue(sent.endsWith("[Alex] " + line + "[Bob] " + line + line + "[Alex] hears NOTE_PLING\n"));
		assertEquals("[Alex] §7[§eChat§7] §cSyntax: /bc <Nachricht>\n", type("chat Alex /bc"));
		// The console passes the permission check here and, being no player, hears no sound.
		assertTrue(type("bc hi").endsWith("[Bob] §7[§eChat§7] §c§lBroadcast:§r hi \n§7[§eChat§7] §c§lBroadcast:§r hi \n"));
	}

	@Test
	public void clearChat() throws Exception {
		String sent = type("join Alex chat.cc", "join Bob", "chat Alex /cc");
		// 100 NUL characters, each replaced, give 100 copies of "[Bob] \n".
		String empty = new String(new char[100]).replace("\0", "[Bob] \n");
		// Bob joined last, so his empty lines come right before the broadcast.
		assertTrue(sent.contains(empty + "[Alex] §7[§eChat§7] §3Der Chat wurde von §cAlex §3geleert!\n[Bob] §7[§eChat§7] §3Der Chat"));
		assertEquals("§3Du musst ein Spieler sein um das Auszuführen!\n", type("cc"));
	}

	@Test
	public void globalMuteTogglesAndBlocksChat() throws Exception {
		type("join Alex chat.globalmute", "join Bob", "join Carl chat.globalmute.bypass");
		assertTrue(type("chat Bob hallo").contains("[Alex] <Bob> hallo"));
		type("globalmute");
		// The field is static, so it outlives each test's server; the console's attempt must leave
		// it false.
		assertFalse(CMD_globalmute.globalmute);
		assertTrue(type("chat Alex /globalmute").contains("[Bob] §7[§eChat§7] §3Der §cGlobale Chat §3wurde von §cAlex §3deaktiviert!"));
		String sent = type("chat Alex hallo", "chat Carl hi");
		assertTrue(sent.contains("[Alex] §7[§eChat§7] §cGrade ist der Chat deaktiviert!"));
		assertFalse(sent.contains("hallo"));
		assertTrue(sent.contains("[Bob] <Carl> hi"));
		assertTrue(type("chat Alex /globalmute").contains("§cAlex §3aktiviert!"));
		assertFalse(CMD_globalmute.globalmute);
	}

	@Test
	public void capsCancelFromFourCapitals() throws Exception {
		// Both players bypass the mute. "HeLLO" has four capitals and is cancelled, while "HeLLo"
		// has three and is sent.
		String sent = type("join Alex chat.globalmute.bypass", "join Bob chat.globalmute.bypass", "chat Alex HeLLO", "chat Bob HeLLo");
		assertTrue(sent.contains("[Alex] §7[§eChat§7] §cUuups... ich glaube du hast CAPS an."));
		assertFalse(sent.contains("<Alex>"));
		assertTrue(sent.contains("<Bob> HeLLo"));
	}

	@Test
	public void antiSpamCancelsSecondMessage() throws Exception {
		String sent = type("join Alex chat.globalmute.bypass", "chat Alex eins", "chat Alex zwei");
		assertTrue(sent.contains("<Alex> eins\n[Alex] §7[§eChat§7]§c Du chattest zu schnell!\n"));
		assertFalse(sent.contains("zwei"));
	}

	@Test
	public void rankLineTakesLastRank() throws Exception {
		// Alex holds two ranks and is shown as Owner; Bob, with none, keeps the default format.
		String sent = type("join Alex chat.globalmute.bypass chat.rank.player chat.rank.owner", "join Bob chat.globalmute.bypass",
				"chat Alex 50%", "chat Bob hallo");
		assertTrue(sent.contains("\n§7[§4Owner§7] §4Alex §6 >> §450Prozent\n"));
		assertTrue(sent.contains("\n<Bob> hallo\n"));
	}

	@Test
	public void joinAndQuitMessages() throws Exception {
		String sent = type("join Alex", "join Bob", "quit Alex");
		assertTrue(sent.startsWith("[Alex] hears CLICK\n[Alex] §7[§eChat§7] §bAlex §chat den Server betreten!\n"));
		// Alex leaves the online map before the quit message goes out, so only Bob and the console
		// get it.
		assertTrue(sent.endsWith("[Bob] §7[§eChat§7] §bAlex §chat den Server verlassen!\n§7[§eChat§7] §bAlex §chat den Server verlassen!\n"));
	}
}
