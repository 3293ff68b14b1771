/*
 * Sets up a scratch server directory, compiles the test addons into two jars, and runs Api.main
 * once with stdout captured; the tests then check the API against the host classes. The
 * @BeforeClass setup fills shared state: out holds the startup output, started the addon log just
 * after startup, and w the host world. All tests share one world and one list of online players.
 * Each test therefore uses its own coordinates, player names and addresses so that run order does
 * not matter. The helpers log players in through the host's login path, read the last thing sent
 * to a player, and fetch recently dropped stacks.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.HeadlessException;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;

import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs in target/scratch: starts the program once through Api.main, with the addons A and B of
 * src/test/java built into addons/a.jar and addons/b.jar, and logs players in as the host does.
 */
public class ApiTest {

	/** What the test addons received. */
	public static List<String> log = new ArrayList<String>();
	/**
	 * A snapshot of log taken right after startup, before any test clears log.
	 */
	static List<String> started;
	/**
	 * Everything Api.main printed, used by the startup assertions.
	 */
	static String out;
	/**
	 * The host world, read after startup; tests inspect its entity list b.
	 */
	static eq w;

	@BeforeClass
	public static void start() throws Exception {
		// In headless mode any Swing dialog throws HeadlessException, which
		// withoutTheHostOnlyTheDialogShows relies on.
		System.setProperty("java.awt.headless", "true");
		new File("addons").mkdirs();
		new File("world").mkdirs();
		// Deleted so that startup has to recreate world.properties and no player begins as an
		// admin.
		new File("world/world.properties").delete();
		new File("ops.txt").delete();
		// An empty file is enough, because only its presence is tested: renaming it away makes
		// Api.main take the dialog path instead.
		new FileOutputStream("minecraft_server.jar").close();
		// Gives ann age 42, which the identity test reads back through getAge.
		write("world/playerAges.properties", "ann=42");
		// Covers a semicolon line, a duplicate, a 0 flag followed by a 1 for the same entry, a
		// blank line, a missing class, and b.B listed before its prerequisite a.A. The tests
		// expect only A and then B to start, and x.Nope to fail.
		write("addons.cfg", ";b.B=1\nb.B=1\na.A=0\n\nx.Nope=1\na.A=1\nb.B=1\n");
		// Compiles A and B in the default package into addons/, so each class file sits at the top
		// as A.class or B.class.
		ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", "addons", "-cp", System.getProperty("java.class.path"), "../../src/test/java/A.java", "../../src/test/java/B.java");
		// Both jars carry both classes, so the jar name plus the class name yields the addons.cfg
		// entries a.A and b.B.
		for(String jar : new String[]{"a", "b"}){
			JarOutputStream j = new JarOutputStream(new FileOutputStream("addons/"+jar+".jar"));
			for(String c : new String[]{"A", "B"}){
				j.putNextEntry(new JarEntry(c+".class"));
				j.write(Files.readAllBytes(Paths.get("addons/"+c+".class")));
			}
			j.close();
		}
		// Stdout is redirected only while Api.main runs, so that its startup messages can be
		// checked, and is restored right after.
		PrintStream o = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		Api.main(new String[0]);
		System.setOut(o);
		out = b.toString();
		// Copied because later tests clear log and fill it again.
		started = new ArrayList<String>(log);
		// Read only after Api.main, since MinecraftServer.a exists only once the host's main has
		// run.
		w = Server.getInstance().e;
	}

	static void write(String file, String text) throws IOException {
		Files.write(Paths.get(file), text.getBytes());
	}

	/**
	 * Logs in the way a new connection would; gives null when the name or address is banned. The
	 * port is arbitrary, because the bans look only at the address.
	 */
	static et join(String name, String ip){
		return Server.getInstance().f.a(name, new InetSocketAddress(ip, 1));
	}

	static Player login(String name){
		return Server.getPlayer(join(name, "127.0.0.1").at);
	}

	/**
	 * The last thing queued on the player's connection: a chat string, an inventory list or a
	 * packet.
	 */
	static Object last(Player p){
		List<Object> sent = p.getPlayerObject().a.f;
		return sent.get(sent.size()-1);
	}

	/**
	 * dropped(1) is the newest entity in w, dropped(2) the one before it; the cast fails if that
	 * entity is not a dropped stack.
	 */
	static hn dropped(int back){
		return ((dx) w.b.get(w.b.size()-back)).a;
	}

	static Block block(int x, int y, int z){
		return World.getBlock(new Location(x, y, z));
	}

	@Test
	public void startMakesTheFilesThenStartsTheHostAndTheAddons(){
		// Startup must print the version banner.
		assertTrue(out.contains("SMP API "+Server.getVersion()));
		// Startup must recreate the file that start() deleted.
		assertTrue(new File("world/world.properties").exists());
		assertEquals("42", Server.playerAges.getProperty("ann"));
		// A non-null mobs list shows that gc.initVars ran during startup.
		assertNotNull(Server.mobs);
		// The host must start before any addon loads.
		assertTrue(out.indexOf("Stand-in server started") < out.indexOf("Loaded addon"));
	}

	@Test
	public void withoutTheHostOnlyTheDialogShows(){
		File jar = new File("minecraft_server.jar"), away = new File("away.jar");
		// Hides the host jar, so Api.main takes its missing-host path; in headless mode that path
		// throws instead of showing a dialog.
		jar.renameTo(away);
		long t = Server.startTime;
		try{
			Api.main(new String[0]);
			fail();
		}catch(HeadlessException e){
			// An unchanged startTime shows that the program stopped before recording a start.
			assertEquals(t, Server.startTime);
		}finally{
			// Restored whatever happens, so the directory stays as start() built it.
			away.renameTo(jar);
		}
	}

	@Test
	public void addonsLoadByTheirLinesAndRequirements(){
		// A starts before B even though b.B lines come first in addons.cfg, because B requires
		// a.A.
		assertEquals(Arrays.asList("A", "B"), started);
		assertTrue(AddonUtils.isModLoaded("a.A") && AddonUtils.isModLoaded("b.B"));
		// Only two entries despite the repeated and re-flagged lines.
		assertEquals(2, Server.addons.size());
		// A missing class is reported and skipped; the other addons still load.
		assertTrue(out.contains("ERROR - ADDON 'x.Nope' COULD NOT BE LOADED"));
	}

	@Test
	public void kickBanAndBanIpReachEveryMod(){
		// Cleared so that only this test's events are checked; the startup entries are kept in
		// started.
		log.clear();
		login("eve").kick("k");
		Server.getPlayer(join("fay", "127.0.0.5").at).ban("b");
		Server.getPlayer(join("gus", "127.0.0.6").at).banIP("i");
		// Both mods receive each event, with the player's name and the reason, in the form A logs
		// them.
		assertTrue(log.containsAll(Arrays.asList("A PLAYERKICKED eve k", "B PLAYERKICKED eve k", "A PLAYERBANNED fay b", "B PLAYERBANNED fay b", "A PLAYERIPBAN gus i", "B PLAYERIPBAN gus i")));
	}

	@Test
	public void blockPlacesRemovesAndMoves(){
		Location a = new Location(1, 70, 1), b = new Location(2, 70, 1);
		Block k = new Block(4, a);
		k.place();
		k.setMetadata(3);
		assertEquals(3, World.getBlockMetadata(a));
		// Moving leaves air (id 0) behind at a and is expected to reset the metadata of k to 0.
		k.moveTo(b);
		assertEquals(0, World.getBlockId(a));
		assertEquals(4, World.getBlockId(b));
		assertEquals(0, k.getMetadata());
		// b is overwritten with id 5 first; removing k must then leave that block alone.
		World.setBlock(b, 5);
		k.remove();
		assertEquals(5, World.getBlockId(b));
		// Id 4 is expected to map to COBBLESTONE, and an id with no entry (300) to null.
		assertEquals(BlockTypeEnum.COBBLESTONE, k.getEnum());
		assertNull(new Block(300, a).getEnum());
		assertTrue(new Block(85, a).isPlaceable());
		assertFalse(new Block(86, a).isPlaceable());
	}

	@Test
	public void redstoneScansTheCubeAndAsksTheHost(){
		// Wire (55) with metadata 1 at (10,70,10) is a power source for ep.o, which needs metadata
		// above 0.
		World.setBlock(new Location(10, 70, 10), 55, 1);
		// (11,71,11) shares only a corner with the wire, yet it counts as attached.
		assertTrue(block(11, 71, 11).isAttachedToActiveRedstone());
		// (12,70,10) is two blocks from the wire along x, outside the 3x3x3 cube around it.
		assertFalse(block(12, 70, 10).isAttachedToActiveRedstone());
		// (11,70,10) touches the wire face to face.
		assertTrue(block(11, 70, 10).isAttachedToActiveRedstoneDirectly());
		assertFalse(block(12, 70, 10).isAttachedToActiveRedstoneDirectly());
		// (12,70,10) does not touch the wire, but it touches (11,70,10), which does; ep.n finds
		// this through its second ring of neighbours.
		assertTrue(block(12, 70, 10).isAttachedToActiveRedstoneIndirectly());
	}

	@Test
	public void worldReadsWritesAndSpawnsStacks(){
		// x 20.7 truncates to 20 in every World call.
		Location l = new Location(20.7, 64, 20);
		// setBlock writes metadata 2, then setBlockMetadata replaces it with 5 and keeps id 20.
		World.setBlock(l, 20, 2);
		World.setBlockMetadata(l, 5);
		assertEquals(20, World.getBlockId(l));
		assertEquals(5, World.getBlockMetadata(l));
		assertEquals(20, World.getBlock(l).getId());
		// The newest entity must be the 264x3 stack, and its x must read 20 because spawnMiniblock
		// truncates before placing.
		World.spawnMiniblock(264, 3, l);
		assertEquals("264x3", dropped(1).toString());
		assertEquals(20, w.b.get(w.b.size()-1).p, 0);
	}

	@Test
	public void entitiesMoveRideAndTakeDamage(){
		Player p = login("ent"), q = login("ent2");
		// Yaw 90 and pitch 10, read back through getRotation and getPitch.
		p.setLocation(new Location(30, 65, 30), 90, 10);
		assertEquals(30, p.getLocation().getX(), 0);
		assertEquals(10, p.getPitch(), 0);
		// Rotation is expected to be brought into 0 to 360: -90 reads back as 270.
		p.setRotation(-90);
		assertEquals(270, p.getRotation(), 0);
		// 725 minus two full turns (720) gives 5.
		p.setLookAt(725, 0);
		assertEquals(5, p.getRotation(), 0);
		Minecart cart = new Minecart(new jo(w));
		Boat boat = new Boat(new fm(w));
		Mob mob = new Mob(new ka(w, 0));
		// Riding each kind of entity in turn, including another player, must make it the current
		// ride.
		for(Entity e : new Entity[]{cart, boat, mob, q}){
			p.rideOn(e);
			assertSame(e, p.getRide());
		}
		// q is already the ride, and ea.e sets k to null when asked to ride the entity it already
		// rides, so this gets off.
		p.rideOn(q);
		assertNull(p.getRide());
		// There is no solid block at y 64 yet; ea.c derives the ground flag from the block at y -
		// 1.
		assertFalse(p.onGround());
		// The location is set again after placing stone, so the ground flag is worked out once
		// more.
		World.setBlock(new Location(30, 64, 30), 1);
		p.setLocation(new Location(30, 65, 30));
		assertTrue(p.onGround());
		// Ids 9 and 11 fall in ea's water check (8 or 9) and lava check (10 or 11).
		World.setBlock(new Location(30, 65, 30), 9);
		assertTrue(p.inWater());
		World.setBlock(new Location(30, 65, 30), 11);
		assertTrue(p.inLava());
		// Adds the mob to w so that its death shows as removal from w.b.
		w.a(mob.getEntity());
		// ka starts at 20 health, so 5 damage leaves 15.
		mob.damage(5);
		assertEquals(15, mob.getHealth());
		// ignite(5) is expected to set 100 fire ticks, 20 per unit.
		mob.ignite(5);
		assertEquals(100, mob.getEntity().Z);
		// Kill must take the mob out of w's entity list.
		mob.Kill();
		assertFalse(w.b.contains(mob.getEntity()));
		// A fresh Entity around a player's host object must find the same cached Player.
		assertSame(p, new Entity(p.getEntity()).getPlayer());
		assertNull(cart.getPlayer());
	}

	@Test
	public void livingHealthLootAndSight(){
		// m carries loot id 319; o carries 0, which drops nothing.
		Mob m = new Mob(new ka(w, 319)), o = new Mob(new ka(w, 0));
		// Health is expected to be bounded: 25 reads as 20, and -5 reads as -1.
		m.setHealth(25);
		assertEquals(20, m.getHealth());
		m.setHealth(-5);
		assertEquals(-1, m.getHealth());
		m.setLocation(new Location(40, 64, 40));
		// The newest entity must then be a stack of id 319, dropped where m stands.
		m.dropLoot();
		assertEquals(319, dropped(1).c);
		// o is 4 blocks from m along x, with nothing in between.
		o.setLocation(new Location(44, 64, 40));
		assertTrue(m.canSee(o));
		// In ka.i, 4 blocks gives 4 * 4 + 1 = 17 steps; step 9 lands at x 40 + 4 * 9/17 ≈ 42.1,
		// inside the stone.
		World.setBlock(new Location(42, 64, 40), 1);
		assertFalse(m.canSee(o));
	}

	@Test
	public void inventoryAddsGivesRemovesAndSets(){
		Player p = login("inv");
		// DIRT and APPLE are read back later as ids 3 and 260.
		p.addToInventory(BlockTypeEnum.DIRT, 10);
		p.giveItem(EntityTypeEnum.APPLE, 2);
		// 10 dirt, minus 1 here and 4 on the next line, leaves 5.
		p.removeItem(3);
		assertTrue(p.removeItem(3, 4));
		assertEquals(5, p.getItem(3));
		assertEquals(2, p.getItem(260));
		// Slot 5 gets id 264, amount 7, damage 0.
		p.setInventory(5, 264, 7, 0);
		assertEquals(264, p.getInventory()[5].getId());
		// HELMET is armour index 3 and TOP_RIGHT is crafting index 1, both by ordinal.
		p.setArmorSlot(ArmorSlot.HELMET, 310);
		assertEquals(310, p.getArmor()[3].getId());
		p.setCraftingTableSlot(CraftingSlot.TOP_RIGHT, 5, 2);
		assertEquals(5, p.getCraftingTable()[1].getId());
		// Replacing all 36 main slots with one stack of id 1 discards the dirt and the 264 stack,
		// so getItem(3) reads 0.
		Item[] all = new Item[36];
		all[0] = new Item(new hn(1, 1));
		p.setInventory(all);
		assertEquals(1, p.getItem(1));
		assertEquals(0, p.getItem(3));
		// Expected drop order: the main stack (1x1), then the helmet (310x1), then the crafting
		// stack (5x2).
		p.dropAllItems(new Location(0, 64, 0));
		assertEquals("1x1 310x1 5x2", dropped(3)+" "+dropped(2)+" "+dropped(1));
		// The inventory sent last must be all empty.
		assertEquals(Arrays.asList(new hn[36]), last(p));
		// The helmet slot, b[3] in ix, must be cleared as well.
		assertNull(p.getPlayerObject().am.b[3]);
	}

	@Test
	public void stacksSplitRemovalIsAllOrNothingAndArmourFitsItsSlot(){
		Player p = login("stk");
		// 150 of id 1 splits into 64 + 64 + 22, 130 of id 2 into 64 + 64 + 2, and 128 of id 3 into
		// two full stacks; together these fill the first eight slots in order.
		p.addToInventory(1, 150);
		p.giveItem(2, 130);
		p.giveItem(3, 128);
		assertEquals("[1x64, 1x64, 1x22, 2x64, 2x64, 2x2, 3x64, 3x64, null]", Arrays.toString(Arrays.copyOf(p.getPlayerObject().am.a, 9)));
		// Asking for 151 of 150 must fail and remove nothing, as the full removal of 150 on the
		// next line shows.
		assertFalse(p.removeItem(1, 151));
		assertTrue(p.removeItem(1, 150));
		assertEquals(0, p.getItem(1));
		// Setting the last main slot (35) to id 7 is expected to leave no id 7 in the inventory.
		p.setInventory(35, 7, 5, 0);
		assertEquals(0, p.getItem(7));
		// Putting 298 into BOOTS is expected to leave armour index 0 empty.
		p.setArmorSlot(ArmorSlot.BOOTS, 298);
		assertNull(p.getPlayerObject().am.b[0]);
	}

	@Test
	public void chatPlainColouredAndFromBlocks(){
		Player p = login("cha");
		p.sendChat("hi");
		// Plain chat arrives unchanged.
		assertEquals("hi", last(p));
		p.sendChat("hi", ColorEnum.RED);
		assertEquals("\u00a7chi", last(p));
		p.sendChat(new MessageBlock[]{new MessageBlock(" a ", ColorEnum.RED), new MessageBlock("b", ColorEnum.WHITE)});
		// Each block becomes its colour code plus its text; the leading space of " a " does not
		// appear in the result.
		assertEquals("\u00a7ca \u00a7fb", last(p));
	}

	@Test
	public void moderationActsOnTheHost() throws IOException {
		// Joins from .2, the address that is IP-banned at the end of this test.
		Player p = Server.getPlayer(join("hal", "127.0.0.2").at);
		assertEquals("127.0.0.2", p.getIP());
		assertFalse(p.isAdmin());
		// ht.g reads ops.txt on every check and ignores case, so writing HAL makes hal an admin.
		write("ops.txt", "HAL");
		assertTrue(p.isAdmin());
		// A kick removes hal from the host's online list, so getPlayer finds nobody.
		p.kick("x");
		assertNull(Server.getPlayer("hal"));
		// Name bans are stored lowercased and checked in lowercase, so HAL from a new address is
		// still refused.
		Server.getPlayer(join("hal", "127.0.0.2").at).ban("x");
		assertNull(join("HAL", "127.0.0.3"));
		Server.getPlayer(join("ida", "127.0.0.2").at).banIP("x");
		assertNull(join("joe", "127.0.0.2"));
	}

	@Test
	public void identityAndSetNameMigratingTheSave() throws IOException {
		Player p = login("ann");
		// The age 42 comes from the playerAges file that start() wrote.
		assertEquals(42, p.getAge());
		assertTrue(p.getTimeJoined() <= System.currentTimeMillis());
		// Renaming to the name already in use must keep ann.dat where it is.
		new File("world/players").mkdirs();
		write("world/players/ann.dat", "old");
		p.setName("ann", true);
		assertTrue(new File("world/players/ann.dat").exists());
		// Renaming to bob must move ann.dat over the old bob.dat, keep ann as the permanent name,
		// and keep the same cached wrapper reachable as bob.
		write("world/players/bob.dat", "stale");
		p.setName("bob", true);
		assertEquals("bob", p.getName());
		assertEquals("ann", p.getPermName());
		assertSame(p, Server.getPlayer("bob"));
		assertFalse(new File("world/players/ann.dat").exists());
		assertEquals("old", new String(Files.readAllBytes(Paths.get("world/players/bob.dat"))));
	}

	@Test
	public void playerPacketsReachTheConnection(){
		Player p = login("pak");
		et e = p.getPlayerObject();
		// The first toggle sets the host flag F.
		p.toggleInvisibility();
		assertTrue(e.F);
		// The player is removed by hand, so the second toggle must both clear F and put the player
		// back into w.
		w.b.remove(e);
		p.toggleInvisibility();
		assertFalse(e.F);
		assertTrue(w.b.contains(e));
		// After getting off, the last packet must be an attach packet holding the player's id and
		// the cart's id.
		Minecart cart = new Minecart(new jo(w));
		p.rideOn(cart);
		p.getOffRide();
		assertArrayEquals(new int[]{e.g, cart.getUniqueId()}, ((s) last(p)).b);
		// Compass coordinates are truncated: 1.5 becomes 1, and -3 stays -3.
		p.setCompassLocation(new Location(1.5, 64, -3));
		assertArrayEquals(new int[]{1, 64, -3}, ((co) last(p)).b);
	}

	@Test
	public void chunkPacketIsWrittenReadBackAndHandled() throws IOException {
		// Id 3 with metadata 7 sits at the near corner, and id 49 at (53,67,53), the far corner of
		// the 4x8x4 box starting at (50,60,50).
		World.setBlock(new Location(50, 60, 50), 3, 7);
		World.setBlock(new Location(53, 67, 53), 49);
		do_new d = new do_new(50, 60, 50, 4, 8, 4, w);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// The number of bytes written must equal the size that a() reports.
		d.a(new DataOutputStream(b));
		assertEquals(d.a(), b.size());
		do_new r = new do_new();
		r.a(new DataInputStream(new ByteArrayInputStream(b.toByteArray())));
		// Reading back must restore the box and data equal to the world's own dump of the same
		// box.
		assertArrayEquals(new int[]{50, 60, 50, 4, 8, 4}, new int[]{r.a, r.b, r.c, r.d, r.e, r.f});
		assertArrayEquals(w.c(50, 60, 50, 4, 8, 4), r.g);
		assertEquals(d.a(), r.a());
		// cut lacks the last byte, and bad has byte 17 zeroed; reading either must throw.
		final byte[] cut = Arrays.copyOf(b.toByteArray(), b.size()-1), bad = b.toByteArray();
		bad[17] = 0;
		assertThrows(IOException.class, () -> new do_new().a(new DataInputStream(new ByteArrayInputStream(cut))));
		assertThrows(IOException.class, () -> new do_new().a(new DataInputStream(new ByteArrayInputStream(bad))));
		// A PipedOutputStream that is not connected throws IOException on write, and writing the
		// packet must pass that on.
		assertThrows(IOException.class, () -> d.a(new DataOutputStream(new PipedOutputStream())));
		// Handling the packet must hand r itself to the handler.
		fc h = new fc();
		r.a(h);
		assertSame(r, h.b.get(0));
	}
}
