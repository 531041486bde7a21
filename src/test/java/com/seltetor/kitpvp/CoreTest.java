/*
 * Drives the stub server end to end: run swaps standard input and output, then StubServer.main
 * loads the plugin, replays each scripted line (join, chat, inv, drop, pickup, kill, quit) and
 * disables it. Each test then checks substrings of the captured console text.
 */
package com.seltetor.kitpvp;

import static org.junit.Assert.assertTrue;

import java.io.*;
import org.junit.Test;
import stub.StubServer;

public class CoreTest {
	/**
	 * Both streams must be replaced before main runs, since the server reads its script from
	 * System.in and prints every message with System.out; the text is complete only after input
	 * ends and onDisable has printed.
	 */
	private static String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		StubServer.main(null);
		return out.toString();
	}

	@Test
	public void enableAndDisable() throws Exception {
		assertTrue(run("").equals("[HeroPvP] plugin has been enabled.\n[HeroPvP] plugin has been disabled.\n"));
	}

	@Test
	public void kitNeedsItsPermission() throws Exception {
		// Each # ends one armour line, so slots 36 to 39 each print as, for example, "36:
		// LEATHER_BOOTS {PROTECTION_ENVIRONMENTAL=4}".
		String kit = "0: STONE_SWORD {DAMAGE_ALL=5}\n1: BOW {ARROW_INFINITE=1}\n2: ARROW\n36: LEATHER_BOOTS#37: LEATHER_LEGGINGS#38: LEATHER_CHESTPLATE#39: LEATHER_HELMET#".replace("#", " {PROTECTION_ENVIRONMENTAL=4}\n");
		// A holds only kitpvp.kits.archer, so the kit text appears twice in a row: /kit pvp prints
		// nothing and changes nothing, and the disable line follows the second listing directly.
		assertTrue(run("join A kitpvp.kits.archer\nchat A /kit archer\ninv A\nchat A /kit pvp\ninv A").contains("archer kit.\n" + kit + kit + "[HeroPvP]"));
	}

	@Test
	public void joinFillsTheHotbar() throws Exception {
		String out = run("join A\ninv A");
		// The book's page text sits between "[" and "features!]", so only its two ends are
		// matched.
		assertTrue(out.contains("[PvP] A has joined the game.\n0: WRITTEN_BOOK PvP by Blockmaker77 [") && out.contains("features!]\n1: NETHER_STAR Kit selector\n4: EMERALD Shop\n"));
	}

	@Test
	public void killAndLeaveMessages() throws Exception {
		// "kill B" names no killer, so the stub's own "B died" is printed unchanged.
		assertTrue(run("join A\njoin B\nkill A B\nkill B\nquit A").contains("[PvP] A has been killed by B.\nB died\n[PvP] A has left the game.\n"));
	}

	@Test
	public void shopAndBookStay() throws Exception {
		// Dropping the star empties slot 1, so the accepted bow lands there as the first free
		// storage slot.
		String out = run("join A\ndrop A 0\ndrop A 4\ndrop A 1\npickup A EMERALD\npickup A WRITTEN_BOOK\npickup A BOW\ninv A");
		assertTrue(out.contains("A keeps WRITTEN_BOOK\nA keeps EMERALD\nA dropped NETHER_STAR\nA refused EMERALD\nA refused WRITTEN_BOOK\nA picked up BOW\n") && out.contains("]\n1: BOW\n4: EMERALD"));
	}
}
