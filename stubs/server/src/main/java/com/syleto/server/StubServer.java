package com.syleto.server;
public class StubServer { public static void main(String[] a) {} }
