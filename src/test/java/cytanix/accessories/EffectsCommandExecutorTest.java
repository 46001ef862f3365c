package cytanix.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.craftbukkit.Main;
import org.junit.Test;

public class EffectsCommandExecutorTest {

	static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			// Alice, an operator, stands at (1, 64, 0) with entity id 1, and Bob at (2, 64, 0)
			// with id 2; main returns once every input line is read.
			Main.main(new String[] { "Alice:op", "Bob" });
		}
		finally {
			// Restored in finally so that a failure inside Main leaves later output uncaptured.
			System.setOut(out);
		}
		// Drops the startup banner built from plugin.yml's name and version, so only command
		// output is compared.
		return printed.toString().replaceFirst("Accessories 1.0 enabled\n", "");
	}

	@Test
	public void seffect() throws Exception {
		assertEquals("Effect RECORD_PLAY data 0 at 0.0 65.0 0.0\n"
				+ "Alice sees block 36:0 at 1.0 65.0 5.0\n"
				+ "Bob sees block 36:0 at 1.0 65.0 5.0\n"
				+ "World effect 2005 data 0 at 1 65 5\n"
				+ "Alice sees block 0:0 at 1.0 65.0 5.0\n"
				+ "Bob sees block 0:0 at 1.0 65.0 5.0\n"
				+ "Alice gets Packet55BlockBreakAnimation entityId=0 x=0 y=64 z=0 stage=2\n"
				+ "Bob gets Packet55BlockBreakAnimation entityId=0 x=0 y=64 z=0 stage=2\n"
				+ "This is not valid type id.\n",
				run("seffect 5", "Alice: seffect 18 0 ~ ~1 5", "seffect 23 3", "seffect 400"));
	}

	@Test
	public void particle() throws Exception {
		String printed = run("particle heart 7 0.5 1 2 3 world 10 20 30", "Alice: particle reddust 5 1 0 0 0 ~1 ~ ~-2",
				"particle dust", "particle heart 1 1 0 0 0 nether 1 2 3");
		// Alice's ~1 ~ ~-2 from (1, 64, 0) gives b=2.0, c=64.0 and d=-2.0.
		assertTrue(printed.contains("Bob gets Packet63WorldParticles a=heart b=10.0 c=20.0 d=30.0 e=1.0 f=2.0 g=3.0 h=0.5 i=7\n"
				+ "Alice gets Packet63WorldParticles a=reddust b=2.0 c=64.0 d=-2.0 "));
		assertTrue(printed.endsWith("i=5\nInvalid particle type!\nInvalid world.\n"));
	}

	@Test
	public void particleAtPlayer() throws Exception {
		String printed = run("particle heart 3 0.5 0 0 0 Bob", "particle heart 3 0.5 0 0 0 Nobody");
		// b=2.0 is Bob's x, where the particles are placed.
		assertTrue(printed.startsWith("Alice gets Packet63WorldParticles a=heart b=2.0 "));
		assertTrue(printed.endsWith("i=3\nInvalid player.\n"));
	}

	@Test
	public void explosion() throws Exception {
		assertEquals("Explosion of 4.0 with fire at 0.0 64.0 5.0\n"
				+ "Item drop cancelled\n"
				+ "Explosion of 3.0 at 1.0 2.0 3.0\n"
				+ "Item dropped\n"
				+ "Bob sees: /explosion <size> [fire] [nodrop] [x y z]\n",
				run("explosion 4 true true ~ ~ ~5", "explosion 3 1 2 3", "Bob: explosion 2"));
	}

	@Test
	public void animation() throws Exception {
		// entityId=2 is Bob's id, and the packet goes to both players.
		assertEquals("Alice gets Packet18ArmAnimation entityId=2 animation=1\n"
				+ "Bob gets Packet18ArmAnimation entityId=2 animation=1\n"
				+ "Player must be specified.\n",
				run("animation Bob 1", "animation 1"));
	}
}
