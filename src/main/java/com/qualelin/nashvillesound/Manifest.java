package com.qualelin.nashvillesound;

public final class Manifest {
   public static final class permission {
      /**
       * Custom C2D_MESSAGE permission name, held as a compile-time constant.
       */
      public static final String C2D_MESSAGE = "com.qualelin.nashvillesound.permission.C2D_MESSAGE";
   }
}
