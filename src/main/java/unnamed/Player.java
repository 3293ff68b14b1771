/*
 * Wraps an et object and edits its inventory through three slot arrays under player.c.a.am. Array
 * a holds the main slots, b the four armor slots and c the four crafting slots, as the setters
 * here write them. Inventory edits, apart from giveItem, end by calling updateInventory. The name
 * at construction is kept as permName, while setName changes the live name and can move the save
 * file. Kicks and bans report to ServerEvent after acting.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class Player extends HealthBased {

	private et player;
	public Block lastHitBlock;
	public long timeJoined;
	private final String permName;
	public int currentItem;
	private boolean migrateSave = false;
	public int lpb;

	public Player(et ply) {
		super(ply);
		player = ply;
		timeJoined = Calendar.getInstance().getTimeInMillis();
		// Captured once, so it keeps the first name after any setName call.
		permName = player.at;
	}

	public long getAge() {
		// Looked up by the current name, with 0 when absent. A stored value that is not a number
		// throws NumberFormatException.
		return Long.parseLong(Server.playerAges.getProperty(getName(), "0"));
	}

	public long getTimeJoined() {
		return timeJoined;
	}

	public boolean isAdmin() {
		return Server.getInstance().f.g(getName());
	}

	public boolean removeItem(int id) {
		// Takes one unit from the first main slot holding the id. A stack of 1 empties the slot,
		// and a larger stack is replaced by a new one a unit smaller. Returns false without
		// updating when no slot matches.
		for (int x = 0; x < player.c.a.am.a.length; x++) {
			if (player.c.a.am.a[x] != null && player.c.a.am.a[x].c == id) {
				if (player.c.a.am.a[x].a > 1) {
					player.c.a.am.a[x] = new hn(id,
							player.c.a.am.a[x].a - 1);
				} else {
					player.c.a.am.a[x] = null;
				}
				updateInventory();
				return true;
			}
		}
		return false;
	}

	public boolean removeItem(BlockTypeEnum block) {
		return removeItem(block.getId());
	}

	public boolean removeItem(EntityTypeEnum entity) {
		return removeItem(entity.getId());
	}

	public boolean removeItem(int id, int amount) {
		// Checks the total first, so nothing is removed unless all of it can be. It then removes
		// one unit per call, draining slots in order: taking 3 from stacks of 2 and 5 empties the
		// first stack and leaves 4.
		if (getItem(id) >= amount) {
			for (int i = 0; i < amount; i++) {
				removeItem(id);
			}
			return true;
		} else {
			return false;
		}
	}

	public boolean removeItem(BlockTypeEnum block, int amount) {
		return removeItem(block.getId(), amount);
	}

	public boolean removeItem(EntityTypeEnum entity, int amount) {
		return removeItem(entity.getId(), amount);
	}

	public void clearInventory() {
		for (int i = 0; i < player.c.a.am.a.length; i++) {
			player.c.a.am.a[i] = null;
		}
		for (int i = 0; i < player.c.a.am.b.length; i++) {
			player.c.a.am.b[i] = null;
		}
		for (int i = 0; i < player.c.a.am.c.length; i++) {
			player.c.a.am.c[i] = null;
		}
		updateInventory();
	}

	public void dropAllItems(Location loc) {
		for (int i = 0; i < player.c.a.am.a.length; i++) {
			if (player.c.a.am.a[i] != null) {
				World.spawnMiniblock(player.c.a.am.a[i].c,
						player.c.a.am.a[i].a, loc);
			}
		}
		for (int i = 0; i < player.c.a.am.b.length; i++) {
			if (player.c.a.am.b[i] != null) {
				World.spawnMiniblock(player.c.a.am.b[i].c,
						player.c.a.am.b[i].a, loc);
			}
		}
		for (int i = 0; i < player.c.a.am.c.length; i++) {
			if (player.c.a.am.c[i] != null) {
				World.spawnMiniblock(player.c.a.am.c[i].c,
						player.c.a.am.c[i].a, loc);
			}
		}
		clearInventory();
	}

	public void addToInventory(int id, int amount) {
		// Splits into stacks of 64: 150 adds 64, 64, then 22, and 128 adds 64 and a final 64.
		while (amount > 64) {
			amount -= 64;
			player.c.a.am.a(new hn(id, 64));
		}
		player.c.a.am.a(new hn(id, amount));
		updateInventory();
	}

	public void addToInventory(BlockTypeEnum block, int amount) {
		addToInventory(block.getId(), amount);
	}

	public void addToInventory(EntityTypeEnum entity, int amount) {
		addToInventory(entity.getId(), amount);
	}

	public Item[] getInventory() {
		// Each slot is copied into a new stack, and empty slots become id 0, amount 0 items, so
		// callers never see null entries.
		Item[] inv = new Item[player.c.a.am.a.length];
		for (int i = 0; i < player.c.a.am.a.length; i++) {
			if (player.c.a.am.a[i] != null) {
				inv[i] = new Item(new hn(player.c.a.am.a[i].c,
						player.c.a.am.a[i].a, player.c.a.am.a[i].d));
			} else {
				inv[i] = new Item(new hn(0, 0));
			}
		}
		return inv;
	}

	public int getItem(int id) {
		int count = 0;
		Item[] inv = getInventory();
		// Reads only the first 35 slots, so the main array must hold at least 35.
		for (int i = 0; i < 35; i++) {
			Item m = inv[i];
			if (m.getId() == id) {
				count += m.getAmount();
			}
		}
		// For ids below the BlockTypeEnum count, one is taken off when lpb equals the id: 10
		// matching items with lpb set to that id give 9.
		if (id < BlockTypeEnum.values().length) {
			if (lpb == id) {
				count--;
			}
		}
		return count;
	}

	public void setInventory(int index, int id, int amount, int damage) {
		// Id 0 empties the slot; any other id gets a new stack with the given damage.
		if (id == 0) {
			player.c.a.am.a[index] = null;
		} else {
			player.c.a.am.a[index] = new hn(id, amount, damage);
		}
		updateInventory();
	}

	public void setInventory(int index, Item item) {
		setInventory(index, item.getId(), item.getAmount(), item.getDamage());
	}

	public void setInventory(int index, BlockTypeEnum block, int amount,
			int damage) {
		setInventory(index, block.getId(), amount, damage);
	}

	public void setInventory(int index, EntityTypeEnum entity, int amount,
			int damage) {
		setInventory(index, entity.getId(), amount, damage);
	}

	public void setInventory(Item[] table) {
		// Builds a new main array no longer than the current one, holding table's entries in
		// order. A shorter table makes a shorter array, and damage values are not carried over.
		ArrayList<hn> hns = new ArrayList<hn>();
		int x = 0;
		for (Item m : table) {
			if (x >= player.c.a.am.a.length) {
				break;
			}
			if (m != null) {
				hns.add(new hn(m.getId(), m.getAmount()));
			} else {
				hns.add(null);
			}
			x++;
		}
		player.c.a.am.a = hns.toArray(new hn[hns.size()]);
		updateInventory();
	}

	public void updateInventory() {
		player.a.d();
	}

	public void setArmorSlot(ArmorSlot slot, int armorId) {
		// Slot ids 100 to 103 map to boots, leggings, chestplate and helmet. An armor id of the
		// wrong kind returns without updating, while a slot id outside this range changes nothing
		// but still updates.
		switch (slot.getId() - 100) {
		case 0:
			if (armorId != EntityTypeEnum.LEATHER_BOOTS.getId() && armorId != EntityTypeEnum.IRON_BOOTS.getId()
					&& armorId != EntityTypeEnum.DIAMOND_BOOTS.getId() && armorId != EntityTypeEnum.GOLD_BOOTS.getId()) {
				return;
			}
			player.c.a.am.b[0] = new hn(armorId, 1);
			break;
		case 1:
			if (armorId != EntityTypeEnum.LEATHER_LEGGINGS.getId() && armorId != EntityTypeEnum.IRON_LEGGINGS.getId()
					&& armorId != EntityTypeEnum.DIAMOND_LEGGINGS.getId() && armorId != EntityTypeEnum.GOLD_LEGGINGS.getId()) {
				return;
			}
			player.c.a.am.b[1] = new hn(armorId, 1);
			break;
		case 2:
			if (armorId != EntityTypeEnum.LEATHER_CHESTPLATE.getId() && armorId != EntityTypeEnum.IRON_CHESTPLATE.getId()
					&& armorId != EntityTypeEnum.DIAMOND_CHESTPLATE.getId() && armorId != EntityTypeEnum.GOLD_CHESTPLATE.getId()) {
				return;
			}
			player.c.a.am.b[2] = new hn(armorId, 1);
			break;
		case 3:
			if (armorId != EntityTypeEnum.LEATHER_HELMET.getId() && armorId != EntityTypeEnum.IRON_HELMET.getId()
					&& armorId != EntityTypeEnum.DIAMOND_HELMET.getId() && armorId != EntityTypeEnum.GOLD_HELMET.getId()) {
				return;
			}
			player.c.a.am.b[3] = new hn(armorId, 1);
			break;
		}
		updateInventory();
	}

	public void setArmor(Item[] table) {
		ArrayList<hn> hns = new ArrayList<hn>();
		int x = 0;
		for (Item m : table) {
			// At most four entries are kept, the same cap setCraftingTable uses.
			if (x > 3) {
				break;
			}
			if (m != null) {
				hns.add(new hn(m.getId(), m.getAmount()));
			} else {
				hns.add(null);
			}
			x++;
		}
		player.c.a.am.b = hns.toArray(new hn[hns.size()]);
		updateInventory();
	}

	public void setCraftingTableSlot(CraftingSlot slot, int id, int amount) {
		player.c.a.am.c[slot.getId()] = new hn(id, amount);
		updateInventory();
	}

	public void setCraftingTable(Item[] table) {
		ArrayList<hn> hns = new ArrayList<hn>();
		int x = 0;
		for (Item m : table) {
			if (x > 3) {
				break;
			}
			if (m != null) {
				hns.add(new hn(m.getId(), m.getAmount()));
			} else {
				hns.add(null);
			}
			x++;
		}
		player.c.a.am.c = hns.toArray(new hn[hns.size()]);
		updateInventory();
	}

	public Item[] getArmor() {
		Item[] armor = new Item[4];
		for (int i = 0; i < 4; i++) {
			if (player.c.a.am.b[i] != null) {
				armor[i] = new Item(new hn(player.c.a.am.b[i].c,
						player.c.a.am.b[i].a, player.c.a.am.b[i].d));
			} else {
				armor[i] = new Item(new hn(0, 0));
			}
		}
		return armor;
	}

	public Item[] getCraftingTable() {
		Item[] crafting = new Item[4];
		for (int i = 0; i < 4; i++) {
			if (player.c.a.am.c[i] != null) {
				crafting[i] = new Item(new hn(player.c.a.am.c[i].c,
						player.c.a.am.c[i].a, player.c.a.am.c[i].d));
			} else {
				crafting[i] = new Item(new hn(0, 0));
			}
		}
		return crafting;
	}

	public void sendChat(String s) {
		player.a.chat(s);
	}

	public String getName() {
		return player.at;
	}

	public String getPermName() {
		return permName;
	}

	public et getPlayerObject() {
		return player;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void kick(String reason) {
		player.a.c(reason);
		ServerEvent.handle(ServerEvent.Events.PLAYERKICKED, new Object[] { this, reason });
	}

	public void ban(String reason) {
		kick(reason);
		Server.getInstance().f.a(getName());
		ServerEvent.handle(ServerEvent.Events.PLAYERBANNED, new Object[] { this, reason });
	}

	public void banIP(String reason) {
		// Keeps the address text before the first colon, minus its first character. The IP is
		// banned before the kick here, while ban bans the name after kicking.
		String ip = player.a.b.b().toString().split(":")[0].substring(1);
		Server.getInstance().f.c(ip);
		kick(reason);
		ServerEvent.handle(ServerEvent.Events.PLAYERIPBAN, new Object[] { this, reason });
	}

	public String getIP() {
		return player.a.b.b().toString().split(":")[0].substring(1);
	}

	public void giveItem(int id, int amount) {
		// Splits like addToInventory but skips an empty remainder: 150 gives two 64s and 22, and
		// 128 gives two 64s only. No updateInventory call follows.
		if (amount > 64) {
			int left = amount % 64;
			int runs = amount / 64;
			for (int i = 0; i < runs; i++) {
				getPlayerObject().a(new hn(id, 64));
			}
			if (left > 0) {
				getPlayerObject().a(new hn(id, left));
			}
		} else {
			getPlayerObject().a(new hn(id, amount));
		}
	}

	public void giveItem(BlockTypeEnum block, int amount) {
		giveItem(block.getId(), amount);
	}

	public void giveItem(EntityTypeEnum entity, int amount) {
		giveItem(entity.getId(), amount);
	}

	/**
	 * With migrateSave and a name other than permName, any save file already under the new name is
	 * deleted, then the file under permName is renamed to it.
	 */
	public void setName(String name, boolean migrateSave) {
		// The file move always starts from permName, the name at construction, not from the name
		// an earlier setName set.
		player.at = name;
		this.migrateSave = migrateSave;
		if (migrateSave && !name.equals(getPermName())) {
			File oldFile = new File(Server.getWorldName() + "/players/"
					+ getPermName() + ".dat");
			File newFile = new File(Server.getWorldName() + "/players/" + name
					+ ".dat");
			if (newFile.exists()) {
				newFile.delete();
			}
			if (oldFile.exists()) {
				oldFile.renameTo(newFile);
			}

		}
	}

	public boolean getMigrate() {
		return migrateSave;
	}

	public void toggleInvisibility() {
		// Turning it off also passes the player to Server.getInstance().e.a; turning it on only
		// sets the flag.
		if (!player.F) {
			player.F = true;
		} else {
			player.F = false;
			Server.getInstance().e.a(player);
		}
	}

	public void getOffRide() {
		sendPacket(new s(player, player.k));
	}

	public void sendChat(String message, ColorEnum color) {
		sendChat(color + message);
	}

	public void sendChat(MessageBlock[] blocks) {
		String message = "";
		// Blocks are joined with single spaces, each as its color followed by its trimmed message.
		// An empty array sends an empty string.
		for (int i = 0; i < blocks.length; i++) {
			message += (i == 0 ? "" : " ") + blocks[i].getColor()
					+ blocks[i].getMessage().trim();
		}
		sendChat(message);
	}

	public void setCompassLocation(Location l) {
		// Coordinates are truncated to int before they go in the packet.
		sendPacket(new co((int) l.getX(), (int) l.getY(), (int) l.getZ()));
	}

	public void sendPacket(it packet) {
		player.a.b(packet);
	}
}
