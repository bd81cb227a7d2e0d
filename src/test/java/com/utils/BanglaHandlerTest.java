package com.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BanglaHandlerTest {

	@Test
	public void writesSutonnyMJInVisualOrder() {
		// Clusters: ্র, ্য, and the visible hasanta for any other conjunct.
		assertEquals("kªxKvb&Z", BanglaHandler.formatToDisplay("শ্রীকান্ত"));
		assertEquals("evK¨", BanglaHandler.formatToDisplay("বাক্য"));
		assertEquals("m&Kyj", BanglaHandler.formatToDisplay("স্কুল"));
		// Vowel signs before, around and after their cluster.
		assertEquals("wKQy", BanglaHandler.formatToDisplay("কিছু"));
		assertEquals("‡`‡L", BanglaHandler.formatToDisplay("দেখে"));
		assertEquals("‡gŠ", BanglaHandler.formatToDisplay("মৌ"));
		// Reph after its cluster, before a sign that follows.
		assertEquals("ce©", BanglaHandler.formatToDisplay("পর্ব"));
		assertEquals("4_©", BanglaHandler.formatToDisplay("৪র্থ"));
		assertEquals("K‡g©", BanglaHandler.formatToDisplay("কর্মে"));
		// Nukta forms, spelt with the nukta or precomposed.
		assertEquals("‡Kv_vq", BanglaHandler.formatToDisplay("কোথা\u09AF\u09BC"));
		assertEquals("qop", BanglaHandler.formatToDisplay("\u09DF\u09DC\u09DD"));
		// What the table lacks passes through.
		assertEquals("A – 1\n", BanglaHandler.formatToDisplay("A – 1\n"));
	}
}
