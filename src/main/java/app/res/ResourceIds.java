/*
 * Builds a fixed table of integers that the rest of the program reads through static fields. There
 * are 671 int fields named index_ and 86 int-array fields named attrs_, all filled by one static
 * initializer when the class is first initialized. The index fields are assigned first, each to a
 * literal from 0 to 65, and then each array is built from its own literal element list. Nothing
 * here reads or changes the values afterwards. The index values form thirteen counting runs, and
 * their sizes match the lengths of the arrays attrs_g0 through attrs_tc.
 */
package app.res;

/**
 * Declared abstract and with no constructor shown, so it is never created with new; every member
 * is static and is reached through the class name. None of the fields is final, so none is a
 * compile-time constant. Readers load the current value from this class at run time rather than
 * having it copied into their own code, and any code can assign a new value or a new array at any
 * time. The first access to any field triggers class initialization, which runs the static block
 * once per class loader.
 */
public abstract class ResourceIds {
  /**
   * The index fields are declared in letter groups, uppercase A to Z and then lowercase a to z.
   * Each group uses suffixes 0 to 9 and then a, b and c; lowercase a to n also reach d, and
   * lowercase a to g start at 1. Several suffixes are skipped, such as B2, C4 and C8, and those
   * exact names are used by array fields further down. Until the static block runs, each index
   * field holds the default 0.
   */
  public static int index_A0;
  public static int index_A1;
  public static int index_A2;
  public static int index_A3;
  public static int index_A4;
  public static int index_A5;
  public static int index_A6;
  public static int index_A7;
  public static int index_A8;
  public static int index_A9;
  public static int index_Aa;
  public static int index_Ab;
  public static int index_Ac;
  /**
   * The B group has no index_B2, so it holds twelve fields; index_B1 is followed directly by
   * index_B3.
   */
  public static int index_B0;
  public static int index_B1;
  public static int index_B3;
  public static int index_B4;
  public static int index_B5;
  public static int index_B6;
  public static int index_B7;
  public static int index_B8;
  public static int index_B9;
  public static int index_Ba;
  public static int index_Bb;
  public static int index_Bc;
  /**
   * The C group has no index_C4 or index_C8, so it holds eleven fields where most uppercase groups
   * hold thirteen.
   */
  public static int index_C0;
  public static int index_C1;
  public static int index_C2;
  public static int index_C3;
  public static int index_C5;
  public static int index_C6;
  public static int index_C7;
  public static int index_C9;
  public static int index_Ca;
  public static int index_Cb;
  public static int index_Cc;
  /**
   * From D to Z every uppercase group has all thirteen suffixes, 0 to 9 and a to c.
   */
  public static int index_D0;
  public static int index_D1;
  public static int index_D2;
  public static int index_D3;
  public static int index_D4;
  public static int index_D5;
  public static int index_D6;
  public static int index_D7;
  public static int index_D8;
  public static int index_D9;
  public static int index_Da;
  public static int index_Db;
  public static int index_Dc;
  public static int index_E0;
  public static int index_E1;
  public static int index_E2;
  public static int index_E3;
  public static int index_E4;
  public static int index_E5;
  public static int index_E6;
  public static int index_E7;
  public static int index_E8;
  public static int index_E9;
  public static int index_Ea;
  public static int index_Eb;
  public static int index_Ec;
  public static int index_F0;
  public static int index_F1;
  public static int index_F2;
  public static int index_F3;
  public static int index_F4;
  public static int index_F5;
  public static int index_F6;
  public static int index_F7;
  public static int index_F8;
  public static int index_F9;
  public static int index_Fa;
  public static int index_Fb;
  public static int index_Fc;
  public static int index_G0;
  public static int index_G1;
  public static int index_G2;
  public static int index_G3;
  public static int index_G4;
  public static int index_G5;
  public static int index_G6;
  public static int index_G7;
  public static int index_G8;
  public static int index_G9;
  public static int index_Ga;
  public static int index_Gb;
  public static int index_Gc;
  public static int index_H0;
  public static int index_H1;
  public static int index_H2;
  public static int index_H3;
  public static int index_H4;
  public static int index_H5;
  public static int index_H6;
  public static int index_H7;
  public static int index_H8;
  public static int index_H9;
  public static int index_Ha;
  public static int index_Hb;
  public static int index_Hc;
  public static int index_I0;
  public static int index_I1;
  public static int index_I2;
  public static int index_I3;
  public static int index_I4;
  public static int index_I5;
  public static int index_I6;
  public static int index_I7;
  public static int index_I8;
  public static int index_I9;
  public static int index_Ia;
  public static int index_Ib;
  public static int index_Ic;
  public static int index_J0;
  public static int index_J1;
  public static int index_J2;
  public static int index_J3;
  public static int index_J4;
  public static int index_J5;
  public static int index_J6;
  public static int index_J7;
  public static int index_J8;
  public static int index_J9;
  public static int index_Ja;
  public static int index_Jb;
  public static int index_Jc;
  public static int index_K0;
  public static int index_K1;
  public static int index_K2;
  public static int index_K3;
  public static int index_K4;
  public static int index_K5;
  public static int index_K6;
  public static int index_K7;
  public static int index_K8;
  public static int index_K9;
  public static int index_Ka;
  public static int index_Kb;
  public static int index_Kc;
  public static int index_L0;
  public static int index_L1;
  public static int index_L2;
  public static int index_L3;
  public static int index_L4;
  public static int index_L5;
  public static int index_L6;
  public static int index_L7;
  public static int index_L8;
  public static int index_L9;
  public static int index_La;
  public static int index_Lb;
  public static int index_Lc;
  public static int index_M0;
  public static int index_M1;
  public static int index_M2;
  public static int index_M3;
  public static int index_M4;
  public static int index_M5;
  public static int index_M6;
  public static int index_M7;
  public static int index_M8;
  public static int index_M9;
  public static int index_Ma;
  public static int index_Mb;
  public static int index_Mc;
  public static int index_N0;
  public static int index_N1;
  public static int index_N2;
  public static int index_N3;
  public static int index_N4;
  public static int index_N5;
  public static int index_N6;
  public static int index_N7;
  public static int index_N8;
  public static int index_N9;
  public static int index_Na;
  public static int index_Nb;
  public static int index_Nc;
  public static int index_O0;
  public static int index_O1;
  public static int index_O2;
  public static int index_O3;
  public static int index_O4;
  public static int index_O5;
  public static int index_O6;
  public static int index_O7;
  public static int index_O8;
  public static int index_O9;
  public static int index_Oa;
  public static int index_Ob;
  public static int index_Oc;
  public static int index_P0;
  public static int index_P1;
  public static int index_P2;
  public static int index_P3;
  public static int index_P4;
  public static int index_P5;
  public static int index_P6;
  public static int index_P7;
  public static int index_P8;
  public static int index_P9;
  public static int index_Pa;
  public static int index_Pb;
  public static int index_Pc;
  public static int index_Q0;
  public static int index_Q1;
  public static int index_Q2;
  public static int index_Q3;
  public static int index_Q4;
  public static int index_Q5;
  public static int index_Q6;
  public static int index_Q7;
  public static int index_Q8;
  public static int index_Q9;
  public static int index_Qa;
  public static int index_Qb;
  public static int index_Qc;
  public static int index_R0;
  public static int index_R1;
  public static int index_R2;
  public static int index_R3;
  public static int index_R4;
  public static int index_R5;
  public static int index_R6;
  public static int index_R7;
  public static int index_R8;
  public static int index_R9;
  public static int index_Ra;
  public static int index_Rb;
  public static int index_Rc;
  public static int index_S0;
  public static int index_S1;
  public static int index_S2;
  public static int index_S3;
  public static int index_S4;
  public static int index_S5;
  public static int index_S6;
  public static int index_S7;
  public static int index_S8;
  public static int index_S9;
  public static int index_Sa;
  public static int index_Sb;
  public static int index_Sc;
  public static int index_T0;
  public static int index_T1;
  public static int index_T2;
  public static int index_T3;
  public static int index_T4;
  public static int index_T5;
  public static int index_T6;
  public static int index_T7;
  public static int index_T8;
  public static int index_T9;
  public static int index_Ta;
  public static int index_Tb;
  public static int index_Tc;
  public static int index_U0;
  public static int index_U1;
  public static int index_U2;
  public static int index_U3;
  public static int index_U4;
  public static int index_U5;
  public static int index_U6;
  public static int index_U7;
  public static int index_U8;
  public static int index_U9;
  public static int index_Ua;
  public static int index_Ub;
  public static int index_Uc;
  public static int index_V0;
  public static int index_V1;
  public static int index_V2;
  public static int index_V3;
  public static int index_V4;
  public static int index_V5;
  public static int index_V6;
  public static int index_V7;
  public static int index_V8;
  public static int index_V9;
  public static int index_Va;
  public static int index_Vb;
  public static int index_Vc;
  public static int index_W0;
  public static int index_W1;
  public static int index_W2;
  public static int index_W3;
  public static int index_W4;
  public static int index_W5;
  public static int index_W6;
  public static int index_W7;
  public static int index_W8;
  public static int index_W9;
  public static int index_Wa;
  public static int index_Wb;
  public static int index_Wc;
  public static int index_X0;
  public static int index_X1;
  public static int index_X2;
  public static int index_X3;
  public static int index_X4;
  public static int index_X5;
  public static int index_X6;
  public static int index_X7;
  public static int index_X8;
  public static int index_X9;
  public static int index_Xa;
  public static int index_Xb;
  public static int index_Xc;
  public static int index_Y0;
  public static int index_Y1;
  public static int index_Y2;
  public static int index_Y3;
  public static int index_Y4;
  public static int index_Y5;
  public static int index_Y6;
  public static int index_Y7;
  public static int index_Y8;
  public static int index_Y9;
  public static int index_Ya;
  public static int index_Yb;
  public static int index_Yc;
  public static int index_Z0;
  public static int index_Z1;
  public static int index_Z2;
  public static int index_Z3;
  public static int index_Z4;
  public static int index_Z5;
  public static int index_Z6;
  public static int index_Z7;
  public static int index_Z8;
  public static int index_Z9;
  public static int index_Za;
  public static int index_Zb;
  public static int index_Zc;
  /**
   * Lowercase groups a to g begin at suffix 1 because the suffix-0 names for these letters are
   * taken by the arrays attrs_a0 to attrs_g0. These groups run to suffix d, which gives thirteen
   * fields each.
   */
  public static int index_a1;
  public static int index_a2;
  public static int index_a3;
  public static int index_a4;
  public static int index_a5;
  public static int index_a6;
  public static int index_a7;
  public static int index_a8;
  public static int index_a9;
  public static int index_aa;
  public static int index_ab;
  public static int index_ac;
  public static int index_ad;
  public static int index_b1;
  public static int index_b2;
  public static int index_b3;
  public static int index_b4;
  public static int index_b5;
  public static int index_b6;
  public static int index_b7;
  public static int index_b8;
  public static int index_b9;
  public static int index_ba;
  public static int index_bb;
  public static int index_bc;
  public static int index_bd;
  public static int index_c1;
  public static int index_c2;
  public static int index_c3;
  public static int index_c4;
  public static int index_c5;
  public static int index_c6;
  public static int index_c7;
  public static int index_c8;
  public static int index_c9;
  public static int index_ca;
  public static int index_cb;
  public static int index_cc;
  public static int index_cd;
  public static int index_d1;
  public static int index_d2;
  public static int index_d3;
  public static int index_d4;
  public static int index_d5;
  public static int index_d6;
  public static int index_d7;
  public static int index_d8;
  public static int index_d9;
  public static int index_da;
  public static int index_db;
  public static int index_dc;
  public static int index_dd;
  public static int index_e1;
  public static int index_e2;
  public static int index_e3;
  public static int index_e4;
  public static int index_e5;
  public static int index_e6;
  public static int index_e7;
  public static int index_e8;
  public static int index_e9;
  public static int index_ea;
  public static int index_eb;
  public static int index_ec;
  public static int index_ed;
  public static int index_f1;
  public static int index_f2;
  public static int index_f3;
  public static int index_f4;
  public static int index_f5;
  public static int index_f6;
  public static int index_f7;
  public static int index_f8;
  public static int index_f9;
  public static int index_fa;
  public static int index_fb;
  public static int index_fc;
  public static int index_fd;
  public static int index_g1;
  public static int index_g2;
  public static int index_g3;
  public static int index_g4;
  public static int index_g5;
  public static int index_g6;
  public static int index_g7;
  public static int index_g8;
  public static int index_g9;
  public static int index_ga;
  public static int index_gb;
  public static int index_gc;
  public static int index_gd;
  /**
   * From h onward the lowercase groups start at suffix 0; h through l run to d and so hold
   * fourteen fields each.
   */
  public static int index_h0;
  public static int index_h1;
  public static int index_h2;
  public static int index_h3;
  public static int index_h4;
  public static int index_h5;
  public static int index_h6;
  public static int index_h7;
  public static int index_h8;
  public static int index_h9;
  public static int index_ha;
  public static int index_hb;
  public static int index_hc;
  public static int index_hd;
  public static int index_i0;
  public static int index_i1;
  public static int index_i2;
  public static int index_i3;
  public static int index_i4;
  public static int index_i5;
  public static int index_i6;
  public static int index_i7;
  public static int index_i8;
  public static int index_i9;
  public static int index_ia;
  public static int index_ib;
  public static int index_ic;
  public static int index_id;
  public static int index_j0;
  public static int index_j1;
  public static int index_j2;
  public static int index_j3;
  public static int index_j4;
  public static int index_j5;
  public static int index_j6;
  public static int index_j7;
  public static int index_j8;
  public static int index_j9;
  public static int index_ja;
  public static int index_jb;
  public static int index_jc;
  public static int index_jd;
  public static int index_k0;
  public static int index_k1;
  public static int index_k2;
  public static int index_k3;
  public static int index_k4;
  public static int index_k5;
  public static int index_k6;
  public static int index_k7;
  public static int index_k8;
  public static int index_k9;
  public static int index_ka;
  public static int index_kb;
  public static int index_kc;
  public static int index_kd;
  public static int index_l0;
  public static int index_l1;
  public static int index_l2;
  public static int index_l3;
  public static int index_l4;
  public static int index_l5;
  public static int index_l6;
  public static int index_l7;
  public static int index_l8;
  public static int index_l9;
  public static int index_la;
  public static int index_lb;
  public static int index_lc;
  public static int index_ld;
  /**
   * index_m1 is absent, so this group jumps from index_m0 to index_m2; the name m1 belongs to the
   * array attrs_m1.
   */
  public static int index_m0;
  public static int index_m2;
  public static int index_m3;
  public static int index_m4;
  public static int index_m5;
  public static int index_m6;
  public static int index_m7;
  public static int index_m8;
  public static int index_m9;
  public static int index_ma;
  public static int index_mb;
  public static int index_mc;
  public static int index_md;
  /**
   * The n group lacks index_n7 and index_nb; the arrays attrs_n7 and attrs_nb carry those
   * suffixes.
   */
  public static int index_n0;
  public static int index_n1;
  public static int index_n2;
  public static int index_n3;
  public static int index_n4;
  public static int index_n5;
  public static int index_n6;
  public static int index_n8;
  public static int index_n9;
  public static int index_na;
  public static int index_nc;
  public static int index_nd;
  /**
   * From o on, the lowercase groups stop at suffix c. Suffix d for these letters appears only in
   * array names, attrs_od through attrs_zd.
   */
  public static int index_o0;
  public static int index_o1;
  public static int index_o2;
  public static int index_o3;
  public static int index_o4;
  public static int index_o5;
  public static int index_o6;
  public static int index_o7;
  public static int index_o8;
  public static int index_o9;
  public static int index_oa;
  public static int index_ob;
  public static int index_oc;
  public static int index_p0;
  public static int index_p1;
  public static int index_p2;
  public static int index_p3;
  public static int index_p4;
  public static int index_p5;
  public static int index_p6;
  public static int index_p7;
  public static int index_p8;
  public static int index_p9;
  public static int index_pa;
  public static int index_pb;
  public static int index_pc;
  public static int index_q0;
  public static int index_q1;
  public static int index_q2;
  public static int index_q3;
  public static int index_q4;
  public static int index_q5;
  public static int index_q6;
  public static int index_q7;
  public static int index_q8;
  public static int index_q9;
  public static int index_qa;
  public static int index_qb;
  public static int index_qc;
  public static int index_r0;
  public static int index_r1;
  public static int index_r2;
  public static int index_r3;
  public static int index_r4;
  public static int index_r5;
  public static int index_r6;
  public static int index_r7;
  public static int index_r8;
  public static int index_r9;
  public static int index_ra;
  public static int index_rb;
  public static int index_rc;
  /**
   * The s group skips s6 and sa, both of them array names below, which leaves eleven fields.
   */
  public static int index_s0;
  public static int index_s1;
  public static int index_s2;
  public static int index_s3;
  public static int index_s4;
  public static int index_s5;
  public static int index_s7;
  public static int index_s8;
  public static int index_s9;
  public static int index_sb;
  public static int index_sc;
  /**
   * The t group stops at index_tb, because tc is the suffix of the array attrs_tc.
   */
  public static int index_t0;
  public static int index_t1;
  public static int index_t2;
  public static int index_t3;
  public static int index_t4;
  public static int index_t5;
  public static int index_t6;
  public static int index_t7;
  public static int index_t8;
  public static int index_t9;
  public static int index_ta;
  public static int index_tb;
  public static int index_u0;
  public static int index_u1;
  public static int index_u2;
  public static int index_u3;
  public static int index_u4;
  public static int index_u5;
  public static int index_u6;
  public static int index_u7;
  public static int index_u8;
  public static int index_u9;
  public static int index_ua;
  public static int index_ub;
  public static int index_uc;
  public static int index_v0;
  public static int index_v1;
  public static int index_v2;
  public static int index_v3;
  public static int index_v4;
  public static int index_v5;
  public static int index_v6;
  public static int index_v7;
  public static int index_v8;
  public static int index_v9;
  public static int index_va;
  public static int index_vb;
  public static int index_vc;
  /**
   * index_w3 is absent; attrs_w3 uses that suffix.
   */
  public static int index_w0;
  public static int index_w1;
  public static int index_w2;
  public static int index_w4;
  public static int index_w5;
  public static int index_w6;
  public static int index_w7;
  public static int index_w8;
  public static int index_w9;
  public static int index_wa;
  public static int index_wb;
  public static int index_wc;
  /**
   * The x group skips x5 and x9, the suffixes of attrs_x5 and attrs_x9, and so holds eleven
   * fields.
   */
  public static int index_x0;
  public static int index_x1;
  public static int index_x2;
  public static int index_x3;
  public static int index_x4;
  public static int index_x6;
  public static int index_x7;
  public static int index_x8;
  public static int index_xa;
  public static int index_xb;
  public static int index_xc;
  public static int index_y0;
  public static int index_y1;
  public static int index_y2;
  public static int index_y3;
  public static int index_y4;
  public static int index_y5;
  public static int index_y6;
  public static int index_y7;
  public static int index_y8;
  public static int index_y9;
  public static int index_ya;
  public static int index_yb;
  public static int index_yc;
  public static int index_z0;
  public static int index_z1;
  public static int index_z2;
  public static int index_z3;
  public static int index_z4;
  public static int index_z5;
  public static int index_z6;
  public static int index_z7;
  public static int index_z8;
  public static int index_z9;
  public static int index_za;
  public static int index_zb;
  public static int index_zc;
  /**
   * Array fields begin here. Each field refers to an int array created in the static block, and
   * callers get the array itself, not a copy. Writing into an element therefore changes it for
   * every other reader of the same field. Each field is null until the static block reaches its
   * assignment.
   */
  public static int[] attrs_a;
  public static int[] attrs_b;
  public static int[] attrs_c;
  public static int[] attrs_d;
  public static int[] attrs_e;
  public static int[] attrs_f;
  public static int[] attrs_g;
  public static int[] attrs_h;
  public static int[] attrs_i;
  public static int[] attrs_j;
  public static int[] attrs_k;
  public static int[] attrs_l;
  public static int[] attrs_m;
  public static int[] attrs_n;
  public static int[] attrs_o;
  public static int[] attrs_p;
  public static int[] attrs_q;
  public static int[] attrs_r;
  public static int[] attrs_s;
  public static int[] attrs_t;
  public static int[] attrs_u;
  public static int[] attrs_v;
  public static int[] attrs_w;
  public static int[] attrs_x;
  public static int[] attrs_y;
  public static int[] attrs_z;
  public static int[] attrs_A;
  public static int[] attrs_B;
  public static int[] attrs_C;
  public static int[] attrs_D;
  public static int[] attrs_E;
  public static int[] attrs_F;
  public static int[] attrs_G;
  public static int[] attrs_H;
  public static int[] attrs_I;
  public static int[] attrs_J;
  public static int[] attrs_K;
  public static int[] attrs_L;
  public static int[] attrs_M;
  public static int[] attrs_N;
  public static int[] attrs_O;
  public static int[] attrs_P;
  public static int[] attrs_Q;
  public static int[] attrs_R;
  public static int[] attrs_S;
  public static int[] attrs_T;
  public static int[] attrs_U;
  public static int[] attrs_V;
  public static int[] attrs_W;
  public static int[] attrs_X;
  public static int[] attrs_Y;
  public static int[] attrs_Z;
  /**
   * attrs_a0 through attrs_g0 reuse the suffix-0 names that the lowercase index groups a to g
   * leave out.
   */
  public static int[] attrs_a0;
  public static int[] attrs_b0;
  public static int[] attrs_c0;
  public static int[] attrs_d0;
  public static int[] attrs_e0;
  public static int[] attrs_f0;
  public static int[] attrs_g0;
  /**
   * attrs_m1 through attrs_tc carry exactly the suffixes missing from the index groups: m1, B2,
   * w3, C4, x5, s6, n7, C8, x9, sa, nb and tc. Together with attrs_g0, these are the thirteen
   * arrays whose lengths equal the sizes of the thirteen index runs.
   */
  public static int[] attrs_m1;
  public static int[] attrs_B2;
  public static int[] attrs_w3;
  public static int[] attrs_C4;
  public static int[] attrs_x5;
  public static int[] attrs_s6;
  public static int[] attrs_n7;
  public static int[] attrs_C8;
  public static int[] attrs_x9;
  public static int[] attrs_sa;
  public static int[] attrs_nb;
  public static int[] attrs_tc;
  /**
   * attrs_od onward use suffix d for the lowercase letters whose index groups end at c. Ad, Bd and
   * Cd then do the same for uppercase groups, which also end at c.
   */
  public static int[] attrs_od;
  public static int[] attrs_pd;
  public static int[] attrs_qd;
  public static int[] attrs_rd;
  public static int[] attrs_sd;
  public static int[] attrs_td;
  public static int[] attrs_ud;
  public static int[] attrs_vd;
  public static int[] attrs_wd;
  public static int[] attrs_xd;
  public static int[] attrs_yd;
  public static int[] attrs_zd;
  public static int[] attrs_Ad;
  public static int[] attrs_Bd;
  public static int[] attrs_Cd;
  static {

    // Assignments run in the order written. Each run is named here after the field that holds its
    // 0, and along a run each value is one more than the same-suffix field of the previous letter.
    // A run goes on from a Z field to the a field with the next suffix, and from a z field to the
    // A field with the same suffix; Z0=44 leads to a1=45, and z2=64 leads to A2=65. In this group
    // A0=19 lies in the h0 run, A1 and A2 in the n1 run, and A3 and A4 in the x3 run.
    index_A0 = 19;
    index_A1 = 13;
    // 65 is the largest value in the table, and only index_A2 and index_B8 hold it; it ends the n1
    // run, which spans 0 to 65.
    index_A2 = 65;
    index_A3 = 3;
    index_A4 = 55;
    // index_A5 and index_A9 both hold 2, but from different runs (y5 and y9). Equal numbers in
    // this table do not mean the fields belong together.
    index_A5 = 2;
    index_A6 = 7;
    index_A7 = 12;
    index_A8 = 64;
    index_A9 = 2;
    index_Aa = 7;
    index_Ab = 12;
    index_Ac = 6;
    // Most B values are one above the A value with the same suffix, for example B0=20 after A0=19.
    // Since no B2 exists, the n1 run ends at A2=65.
    index_B0 = 20;
    index_B1 = 14;
    index_B3 = 4;
    // B4=56 is the last value of the x3 run (x3=0, y3=1, z3=2, A3=3 onward), so that run spans 0
    // to 56.
    index_B4 = 56;
    index_B5 = 3;
    index_B6 = 8;
    index_B7 = 13;
    // B8=65 closes the o7 run, which starts at o7=0 and passes through A7=12, a8=38 and z8=63
    // before reaching A8=64 and B8=65.
    index_B8 = 65;
    index_B9 = 3;
    index_Ba = 8;
    index_Bb = 13;
    index_Bc = 7;
    // C2=0 starts the C2 run, which climbs by one per letter to Z2=23 and continues as a3=24
    // through v3=45, 46 values in all. With no C4 or C8, C5=4 and C9=4 follow the A and B values
    // directly.
    index_C0 = 21;
    index_C1 = 15;
    index_C2 = 0;
    index_C3 = 5;
    index_C5 = 4;
    index_C6 = 9;
    index_C7 = 14;
    index_C9 = 4;
    index_Ca = 9;
    index_Cb = 14;
    index_Cc = 8;
    // D4=0 and D8=0 each open a run. D4 through Z4 reach 22 and continue as a5=23 to w5=45; D8
    // through Z8 behave the same way, ending at w9=45. D2=1 is the second value of the C2 run.
    index_D0 = 22;
    index_D1 = 16;
    index_D2 = 1;
    index_D3 = 6;
    index_D4 = 0;
    index_D5 = 5;
    index_D6 = 10;
    index_D7 = 15;
    index_D8 = 0;
    index_D9 = 5;
    index_Da = 10;
    index_Db = 15;
    index_Dc = 9;
    // For an uppercase letter at position p (A=0), the values follow fixed offsets. Field 0 is
    // 19+p, 1 is 13+p, 3 is 3+p, 5 and 9 are 2+p, 6 and a are 7+p, 7 and b are 12+p, and c is 6+p.
    // From D on, 2 is p−2, and 4 and 8 are p−3. E is position 4, so E0=23, E2=2, E4=1 and Ec=10.
    index_E0 = 23;
    index_E1 = 17;
    index_E2 = 2;
    index_E3 = 7;
    index_E4 = 1;
    index_E5 = 6;
    index_E6 = 11;
    index_E7 = 16;
    index_E8 = 1;
    index_E9 = 6;
    index_Ea = 11;
    index_Eb = 16;
    index_Ec = 10;
    // F is position 5: F0=24, F1=18, F3=8 and Fc=11. The pairs F4 and F8 (2), F5 and F9 (7), F6
    // and Fa (12), and F7 and Fb (17) are equal because each pair of runs began on the same
    // letter.
    index_F0 = 24;
    index_F1 = 18;
    index_F2 = 3;
    index_F3 = 8;
    index_F4 = 2;
    index_F5 = 7;
    index_F6 = 12;
    index_F7 = 17;
    index_F8 = 2;
    index_F9 = 7;
    index_Fa = 12;
    index_Fb = 17;
    index_Fc = 11;
    // G is position 6, so G0=25, G2=4, G4=3 and Gc=12, each one above the F value with the same
    // suffix.
    index_G0 = 25;
    index_G1 = 19;
    index_G2 = 4;
    index_G3 = 9;
    index_G4 = 3;
    index_G5 = 8;
    index_G6 = 13;
    index_G7 = 18;
    index_G8 = 3;
    index_G9 = 8;
    index_Ga = 13;
    index_Gb = 18;
    index_Gc = 12;
    // H is position 7: H1=20, H3=10, and H7 and Hb both 19.
    index_H0 = 26;
    index_H1 = 20;
    index_H2 = 5;
    index_H3 = 10;
    index_H4 = 4;
    index_H5 = 9;
    index_H6 = 14;
    index_H7 = 19;
    index_H8 = 4;
    index_H9 = 9;
    index_Ha = 14;
    index_Hb = 19;
    index_Hc = 13;
    index_I0 = 27;
    index_I1 = 21;
    index_I2 = 6;
    index_I3 = 11;
    index_I4 = 5;
    index_I5 = 10;
    index_I6 = 15;
    index_I7 = 20;
    index_I8 = 5;
    index_I9 = 10;
    index_Ia = 15;
    index_Ib = 20;
    index_Ic = 14;
    // J is position 9: J0=28, J5 and J9 both 11, and Jc=15.
    index_J0 = 28;
    index_J1 = 22;
    index_J2 = 7;
    index_J3 = 12;
    index_J4 = 6;
    index_J5 = 11;
    index_J6 = 16;
    index_J7 = 21;
    index_J8 = 6;
    index_J9 = 11;
    index_Ja = 16;
    index_Jb = 21;
    index_Jc = 15;
    // K is position 10: K1=23, K4 and K8 both 7, and Kb=22.
    index_K0 = 29;
    index_K1 = 23;
    index_K2 = 8;
    index_K3 = 13;
    index_K4 = 7;
    index_K5 = 12;
    index_K6 = 17;
    index_K7 = 22;
    index_K8 = 7;
    index_K9 = 12;
    index_Ka = 17;
    index_Kb = 22;
    index_Kc = 16;
    // L is position 11: L0=30, L3=14 and L7=23.
    index_L0 = 30;
    index_L1 = 24;
    index_L2 = 9;
    index_L3 = 14;
    index_L4 = 8;
    index_L5 = 13;
    index_L6 = 18;
    index_L7 = 23;
    index_L8 = 8;
    index_L9 = 13;
    index_La = 18;
    index_Lb = 23;
    index_Lc = 17;
    // M is position 12: M0=31, M2=10, and M6 and Ma both 19.
    index_M0 = 31;
    index_M1 = 25;
    index_M2 = 10;
    index_M3 = 15;
    index_M4 = 9;
    index_M5 = 14;
    index_M6 = 19;
    index_M7 = 24;
    index_M8 = 9;
    index_M9 = 14;
    index_Ma = 19;
    index_Mb = 24;
    index_Mc = 18;
    // N is position 13: N1=26, N4=10 and Nc=19.
    index_N0 = 32;
    index_N1 = 26;
    index_N2 = 11;
    index_N3 = 16;
    index_N4 = 10;
    index_N5 = 15;
    index_N6 = 20;
    index_N7 = 25;
    index_N8 = 10;
    index_N9 = 15;
    index_Na = 20;
    index_Nb = 25;
    index_Nc = 19;
    // O is position 14: O0=33, O3=17, and O7 and Ob both 26.
    index_O0 = 33;
    index_O1 = 27;
    index_O2 = 12;
    index_O3 = 17;
    index_O4 = 11;
    index_O5 = 16;
    index_O6 = 21;
    index_O7 = 26;
    index_O8 = 11;
    index_O9 = 16;
    index_Oa = 21;
    index_Ob = 26;
    index_Oc = 20;
    // P is position 15: P0=34, P2=13, and P5 and P9 both 17.
    index_P0 = 34;
    index_P1 = 28;
    index_P2 = 13;
    index_P3 = 18;
    index_P4 = 12;
    index_P5 = 17;
    index_P6 = 22;
    index_P7 = 27;
    index_P8 = 12;
    index_P9 = 17;
    index_Pa = 22;
    index_Pb = 27;
    index_Pc = 21;
    // Q is position 16: Q1=29, Q4 and Q8 both 13, and Qc=22.
    index_Q0 = 35;
    index_Q1 = 29;
    index_Q2 = 14;
    index_Q3 = 19;
    index_Q4 = 13;
    index_Q5 = 18;
    index_Q6 = 23;
    index_Q7 = 28;
    index_Q8 = 13;
    index_Q9 = 18;
    index_Qa = 23;
    index_Qb = 28;
    index_Qc = 22;
    // R is position 17: R0=36, R3=20 and R6=24.
    index_R0 = 36;
    index_R1 = 30;
    index_R2 = 15;
    index_R3 = 20;
    index_R4 = 14;
    index_R5 = 19;
    index_R6 = 24;
    index_R7 = 29;
    index_R8 = 14;
    index_R9 = 19;
    index_Ra = 24;
    index_Rb = 29;
    index_Rc = 23;
    // S is position 18: S0=37, S2=16, and S7 and Sb both 30.
    index_S0 = 37;
    index_S1 = 31;
    index_S2 = 16;
    index_S3 = 21;
    index_S4 = 15;
    index_S5 = 20;
    index_S6 = 25;
    index_S7 = 30;
    index_S8 = 15;
    index_S9 = 20;
    index_Sa = 25;
    index_Sb = 30;
    index_Sc = 24;
    // T is position 19: T1=32, T4=16 and Tc=25.
    index_T0 = 38;
    index_T1 = 32;
    index_T2 = 17;
    index_T3 = 22;
    index_T4 = 16;
    index_T5 = 21;
    index_T6 = 26;
    index_T7 = 31;
    index_T8 = 16;
    index_T9 = 21;
    index_Ta = 26;
    index_Tb = 31;
    index_Tc = 25;
    // U is position 20: U0=39, U3=23 and U6=27.
    index_U0 = 39;
    index_U1 = 33;
    index_U2 = 18;
    index_U3 = 23;
    index_U4 = 17;
    index_U5 = 22;
    index_U6 = 27;
    index_U7 = 32;
    index_U8 = 17;
    index_U9 = 22;
    index_Ua = 27;
    index_Ub = 32;
    index_Uc = 26;
    // V is position 21: V0=40, V2=19, and V5 and V9 both 23.
    index_V0 = 40;
    index_V1 = 34;
    index_V2 = 19;
    index_V3 = 24;
    index_V4 = 18;
    index_V5 = 23;
    index_V6 = 28;
    index_V7 = 33;
    index_V8 = 18;
    index_V9 = 23;
    index_Va = 28;
    index_Vb = 33;
    index_Vc = 27;
    // W is position 22: W1=35, W4 and W8 both 19, and Wc=28.
    index_W0 = 41;
    index_W1 = 35;
    index_W2 = 20;
    index_W3 = 25;
    index_W4 = 19;
    index_W5 = 24;
    index_W6 = 29;
    index_W7 = 34;
    index_W8 = 19;
    index_W9 = 24;
    index_Wa = 29;
    index_Wb = 34;
    index_Wc = 28;
    // X is position 23: X0=42, X3=26 and X7=35.
    index_X0 = 42;
    index_X1 = 36;
    index_X2 = 21;
    index_X3 = 26;
    index_X4 = 20;
    index_X5 = 25;
    index_X6 = 30;
    index_X7 = 35;
    index_X8 = 20;
    index_X9 = 25;
    index_Xa = 30;
    index_Xb = 35;
    index_Xc = 29;
    // Y is position 24: Y0=43, Y2=22 and Ya=31.
    index_Y0 = 43;
    index_Y1 = 37;
    index_Y2 = 22;
    index_Y3 = 27;
    index_Y4 = 21;
    index_Y5 = 26;
    index_Y6 = 31;
    index_Y7 = 36;
    index_Y8 = 21;
    index_Y9 = 26;
    index_Ya = 31;
    index_Yb = 36;
    index_Yc = 30;
    // Z is position 25, the last uppercase letter, so each run here continues in the lowercase
    // group with the next suffix. Z0=44 leads to a1=45, Z3=28 leads to a4=29, and Zc=31 leads to
    // ad=32.
    index_Z0 = 44;
    index_Z1 = 38;
    index_Z2 = 23;
    index_Z3 = 28;
    index_Z4 = 22;
    index_Z5 = 27;
    index_Z6 = 32;
    index_Z7 = 37;
    index_Z8 = 22;
    index_Z9 = 27;
    index_Za = 32;
    index_Zb = 37;
    index_Zc = 31;
    // For a lowercase letter at position q (a=0), the base offsets are 45 for suffix 1, 39 for 2,
    // 24 for 3, 29 for 4, 23 for 5 and 9, 28 for 6 and a, 33 for 7 and b, 38 for 8 and c, and 32
    // for d. The a group is position 0, so its values equal these offsets.
    index_a1 = 45;
    index_a2 = 39;
    index_a3 = 24;
    index_a4 = 29;
    index_a5 = 23;
    index_a6 = 28;
    index_a7 = 33;
    index_a8 = 38;
    index_a9 = 23;
    index_aa = 28;
    index_ab = 33;
    index_ac = 38;
    index_ad = 32;
    // b is position 1, so every value is one above the a group: b1=46, b3=25 and bd=33.
    index_b1 = 46;
    index_b2 = 40;
    index_b3 = 25;
    index_b4 = 30;
    index_b5 = 24;
    index_b6 = 29;
    index_b7 = 34;
    index_b8 = 39;
    index_b9 = 24;
    index_ba = 29;
    index_bb = 34;
    index_bc = 39;
    index_bd = 33;
    // c is position 2: c1=47, c3=26 and cd=34.
    index_c1 = 47;
    index_c2 = 41;
    index_c3 = 26;
    index_c4 = 31;
    index_c5 = 25;
    index_c6 = 30;
    index_c7 = 35;
    index_c8 = 40;
    index_c9 = 25;
    index_ca = 30;
    index_cb = 35;
    index_cc = 40;
    index_cd = 34;
    // d is position 3: d1=48, d5=26 and dd=35.
    index_d1 = 48;
    index_d2 = 42;
    index_d3 = 27;
    index_d4 = 32;
    index_d5 = 26;
    index_d6 = 31;
    index_d7 = 36;
    index_d8 = 41;
    index_d9 = 26;
    index_da = 31;
    index_db = 36;
    index_dc = 41;
    index_dd = 35;
    // e is position 4: e1=49, e4=33 and e8=42.
    index_e1 = 49;
    index_e2 = 43;
    index_e3 = 28;
    index_e4 = 33;
    index_e5 = 27;
    index_e6 = 32;
    index_e7 = 37;
    index_e8 = 42;
    index_e9 = 27;
    index_ea = 32;
    index_eb = 37;
    index_ec = 42;
    index_ed = 36;
    // f is position 5: f1=50, f2=44 and fc=43.
    index_f1 = 50;
    index_f2 = 44;
    index_f3 = 29;
    index_f4 = 34;
    index_f5 = 28;
    index_f6 = 33;
    index_f7 = 38;
    index_f8 = 43;
    index_f9 = 28;
    index_fa = 33;
    index_fb = 38;
    index_fc = 43;
    index_fd = 37;
    // g is position 6: g1=51, g7=39 and gd=38.
    index_g1 = 51;
    index_g2 = 45;
    index_g3 = 30;
    index_g4 = 35;
    index_g5 = 29;
    index_g6 = 34;
    index_g7 = 39;
    index_g8 = 44;
    index_g9 = 29;
    index_ga = 34;
    index_gb = 39;
    index_gc = 44;
    index_gd = 38;
    // h0=0 starts the h0 run. It climbs through z0=18, continues as A0=19 to Z0=44, then as a1=45
    // to l1=56, and so holds 57 values from 0 to 56.
    index_h0 = 0;
    index_h1 = 52;
    index_h2 = 46;
    index_h3 = 31;
    index_h4 = 36;
    index_h5 = 30;
    index_h6 = 35;
    index_h7 = 40;
    index_h8 = 45;
    index_h9 = 30;
    index_ha = 35;
    index_hb = 40;
    index_hc = 45;
    index_hd = 39;
    // i is position 8: i0=1 continues the h0 run, and i1=53 and i4=37 follow the base offsets.
    index_i0 = 1;
    index_i1 = 53;
    index_i2 = 47;
    index_i3 = 32;
    index_i4 = 37;
    index_i5 = 31;
    index_i6 = 36;
    index_i7 = 41;
    index_i8 = 46;
    index_i9 = 31;
    index_ia = 36;
    index_ib = 41;
    index_ic = 46;
    index_id = 40;
    // j is position 9: j0=2, j1=54 and j8=47.
    index_j0 = 2;
    index_j1 = 54;
    index_j2 = 48;
    index_j3 = 33;
    index_j4 = 38;
    index_j5 = 32;
    index_j6 = 37;
    index_j7 = 42;
    index_j8 = 47;
    index_j9 = 32;
    index_ja = 37;
    index_jb = 42;
    index_jc = 47;
    index_jd = 41;
    // k is position 10: k0=3, k1=55 and k3=34.
    index_k0 = 3;
    index_k1 = 55;
    index_k2 = 49;
    index_k3 = 34;
    index_k4 = 39;
    index_k5 = 33;
    index_k6 = 38;
    index_k7 = 43;
    index_k8 = 48;
    index_k9 = 33;
    index_ka = 38;
    index_kb = 43;
    index_kc = 48;
    index_kd = 42;
    // l is position 11: l0=4, l6=39 and ld=43.
    index_l0 = 4;
    // l1=56 is the last value of the h0 run, since no m1 field follows it.
    index_l1 = 56;
    index_l2 = 50;
    index_l3 = 35;
    index_l4 = 40;
    index_l5 = 34;
    index_l6 = 39;
    index_l7 = 44;
    index_l8 = 49;
    index_l9 = 34;
    index_la = 39;
    index_lb = 44;
    index_lc = 49;
    index_ld = 43;
    // m is position 12: m0=5, m2=51, mc=50 and md=44. m7 and mb both hold 45 and end the t6 run
    // and the ta run.
    index_m0 = 5;
    index_m2 = 51;
    index_m3 = 36;
    index_m4 = 41;
    index_m5 = 35;
    index_m6 = 40;
    index_m7 = 45;
    index_m8 = 50;
    index_m9 = 35;
    index_ma = 40;
    index_mb = 45;
    index_mc = 50;
    index_md = 44;
    // n0=6 continues the h0 run. n1=0 starts the n1 run, and nd=45 ends the uc run that starts at
    // uc=0.
    index_n0 = 6;
    // The n1 run climbs through z1=12, continues as A1=13 to Z1=38, then as a2=39 to z2=64, and
    // ends at A2=65.
    index_n1 = 0;
    index_n2 = 52;
    index_n3 = 37;
    index_n4 = 42;
    index_n5 = 36;
    index_n6 = 41;
    index_n8 = 51;
    index_n9 = 36;
    index_na = 41;
    index_nc = 51;
    index_nd = 45;
    // o7=0 starts the o7 run and ob=0 starts the ob run; o1=1 is the second value of the n1 run,
    // and o2=53 and oc=52 follow the base offsets.
    index_o0 = 7;
    index_o1 = 1;
    index_o2 = 53;
    index_o3 = 38;
    index_o4 = 43;
    index_o5 = 37;
    index_o6 = 42;
    index_o7 = 0;
    index_o8 = 52;
    index_o9 = 37;
    index_oa = 42;
    index_ob = 0;
    index_oc = 52;
    // p is position 15: p0=8, p1=2, p7=1, pb=1 and pc=53.
    index_p0 = 8;
    index_p1 = 2;
    index_p2 = 54;
    index_p3 = 39;
    index_p4 = 44;
    index_p5 = 38;
    index_p6 = 43;
    index_p7 = 1;
    index_p8 = 53;
    index_p9 = 38;
    index_pa = 43;
    index_pb = 1;
    index_pc = 53;
    // q is position 16: q0=9, q1=3, q2=55, q7=2 and qc=54.
    index_q0 = 9;
    index_q1 = 3;
    index_q2 = 55;
    index_q3 = 40;
    index_q4 = 45;
    index_q5 = 39;
    index_q6 = 44;
    index_q7 = 2;
    index_q8 = 54;
    index_q9 = 39;
    index_qa = 44;
    index_qb = 2;
    index_qc = 54;
    // r6=45 ends the y5 run and ra=45 ends the y9 run, since s6 and sa do not exist as index
    // fields.
    index_r0 = 10;
    index_r1 = 4;
    index_r2 = 56;
    index_r3 = 41;
    index_r4 = 46;
    index_r5 = 40;
    index_r6 = 45;
    index_r7 = 3;
    index_r8 = 55;
    index_r9 = 40;
    index_ra = 45;
    index_rb = 3;
    index_rc = 55;
    // s has no s6 or sa. s2=57 is the first value above 56 outside the uppercase groups, and sc=56
    // ends the ob run.
    index_s0 = 11;
    index_s1 = 5;
    index_s2 = 57;
    index_s3 = 42;
    index_s4 = 47;
    index_s5 = 41;
    index_s7 = 4;
    index_s8 = 56;
    index_s9 = 41;
    index_sb = 4;
    index_sc = 56;
    // t6=0 starts the t6 run and ta=0 starts the ta run; t2=58, t8=57 and the rest follow the base
    // offsets.
    index_t0 = 12;
    index_t1 = 6;
    index_t2 = 58;
    index_t3 = 43;
    index_t4 = 48;
    index_t5 = 42;
    index_t6 = 0;
    index_t7 = 5;
    index_t8 = 57;
    index_t9 = 42;
    index_ta = 0;
    index_tb = 5;
    // uc=0 starts the uc run, which climbs through zc=5, continues as Ac=6 to Zc=31, and ends as
    // ad=32 to nd=45.
    index_u0 = 13;
    index_u1 = 7;
    index_u2 = 59;
    index_u3 = 44;
    index_u4 = 49;
    index_u5 = 43;
    index_u6 = 1;
    index_u7 = 6;
    index_u8 = 58;
    index_u9 = 43;
    index_ua = 1;
    index_ub = 6;
    index_uc = 0;
    // v3=45 ends the C2 run, because no w3 field exists.
    index_v0 = 14;
    index_v1 = 8;
    index_v2 = 60;
    index_v3 = 45;
    index_v4 = 50;
    index_v5 = 44;
    index_v6 = 2;
    index_v7 = 7;
    index_v8 = 59;
    index_v9 = 44;
    index_va = 2;
    index_vb = 7;
    index_vc = 1;
    // w5=45 ends the D4 run and w9=45 ends the D8 run, since x5 and x9 are absent.
    index_w0 = 15;
    index_w1 = 9;
    index_w2 = 61;
    index_w4 = 51;
    index_w5 = 45;
    index_w6 = 3;
    index_w7 = 8;
    index_w8 = 60;
    index_w9 = 45;
    index_wa = 3;
    index_wb = 8;
    index_wc = 2;
    // x3=0 starts the x3 run. x2=62, x4=52 and x8=61 continue the n1, x3 and o7 runs.
    index_x0 = 16;
    index_x1 = 10;
    index_x2 = 62;
    index_x3 = 0;
    index_x4 = 52;
    index_x6 = 4;
    index_x7 = 9;
    index_x8 = 61;
    index_xa = 4;
    index_xb = 9;
    index_xc = 3;
    // y5=0 and y9=0 start the y5 and y9 runs; y3=1 is the second value of the x3 run.
    index_y0 = 17;
    index_y1 = 11;
    index_y2 = 63;
    index_y3 = 1;
    index_y4 = 53;
    index_y5 = 0;
    index_y6 = 5;
    index_y7 = 10;
    index_y8 = 62;
    index_y9 = 0;
    index_ya = 5;
    index_yb = 10;
    index_yc = 4;
    // The last index assignments: z2=64 and z8=63 lead into A2=65 and A8=64. After this line no
    // index field is assigned again, so its value is final unless other code changes it.
    index_z0 = 18;
    index_z1 = 12;
    index_z2 = 64;
    index_z3 = 2;
    index_z4 = 54;
    index_z5 = 1;
    index_z6 = 6;
    index_z7 = 11;
    index_z8 = 63;
    index_z9 = 1;
    index_za = 6;
    index_zb = 11;
    index_zc = 5;
    // The first array built, with 29 values. Every non-empty array in this block lists its values
    // in strictly ascending order with no repeats. As long as nobody writes into an array, a
    // binary search over it is therefore valid.
    attrs_a = new int[]{
        2130968652,
        2130968659,
        2130968660,
        2130968964,
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130969016,
        2130969043,
        2130969044,
        2130969082,
        2130969245,
        2130969253,
        2130969260,
        2130969261,
        2130969268,
        2130969291,
        2130969318,
        2130969467,
        2130969645,
        2130969709,
        2130969717,
        2130969718,
        2130970019,
        2130970024,
        2130970179,
        2130970194
    };
    // A one-element array; its only value, 16842931, is also the first entry of attrs_G, attrs_R
    // and attrs_Y.
    attrs_b = new int[]{
        16842931
    };
    // Also a single element; 16843071 appears again in attrs_w, attrs_D, attrs_E and attrs_xd.
    attrs_c = new int[]{
        16843071
    };
    // Built from an empty initializer, so its length is 0 and any element read throws
    // ArrayIndexOutOfBoundsException. The field itself is non-null once initialized.
    attrs_d = new int[]{

    };
    // Six values, and all but 2130968855 also appear in attrs_a.
    attrs_e = new int[]{
        2130968652,
        2130968659,
        2130968855,
        2130969245,
        2130970024,
        2130970194
    };
    attrs_f = new int[]{
        2130969114,
        2130969299
    };
    // One small value followed by seven large ones; because every array ascends, any smaller
    // values always come first.
    attrs_g = new int[]{
        16842994,
        2130968751,
        2130968754,
        2130969454,
        2130969455,
        2130969634,
        2130969893,
        2130969901
    };
    // Its six values are the same, in the same order, as those of attrs_rd. The two are distinct
    // array objects, so a write into one is not seen through the other.
    attrs_h = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    // Its second value, 16843161, is also the only value of attrs_sd and the first value of
    // attrs_j.
    attrs_i = new int[]{
        16842960,
        16843161
    };
    // 16843161 followed by the three consecutive values 16843849 to 16843851.
    attrs_j = new int[]{
        16843161,
        16843849,
        16843850,
        16843851
    };
    // Nine values: three small ones, then six large ones, including the consecutive run 2130969443
    // to 2130969445.
    attrs_k = new int[]{
        16842964,
        16843919,
        16844096,
        2130969082,
        2130969115,
        2130969443,
        2130969444,
        2130969445,
        2130970006
    };
    // Four values in two consecutive pairs: 2130969997 and 2130969998, then 2130970002 and
    // 2130970003.
    attrs_l = new int[]{
        2130969997,
        2130969998,
        2130970002,
        2130970003
    };
    // Three consecutive values, 2130969436 to 2130969438.
    attrs_m = new int[]{
        2130969436,
        2130969437,
        2130969438
    };
    attrs_n = new int[]{
        16843033,
        2130969921,
        2130970176,
        2130970177
    };
    // 16843074, which also appears in attrs_td, then the three consecutive values 2130970168 to
    // 2130970170.
    attrs_o = new int[]{
        16843074,
        2130970168,
        2130970169,
        2130970170
    };
    // Seven values, all small, including the consecutive run 16843117 to 16843120.
    attrs_p = new int[]{
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    // 22 values; its last four, 2130969207, 2130969217, 2130970067 and 2130970138, are also the
    // last four of attrs_wd.
    attrs_q = new int[]{
        16842804,
        2130968645,
        2130968646,
        2130968647,
        2130968648,
        2130968649,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969086,
        2130969163,
        2130969207,
        2130969217,
        2130969355,
        2130969447,
        2130970067,
        2130970138
    };
    // The longest array, with 127 entries. Two small values lead, followed by long consecutive
    // stretches such as 2130968579 to 2130968591 and 2130970348 to 2130970357.
    attrs_r = new int[]{
        16842839,
        16842926,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968616,
        2130968618,
        2130968619,
        2130968620,
        2130968621,
        2130968643,
        2130968724,
        2130968743,
        2130968744,
        2130968745,
        2130968746,
        2130968747,
        2130968757,
        2130968758,
        2130968793,
        2130968804,
        2130968872,
        2130968873,
        2130968874,
        2130968878,
        2130968879,
        2130968880,
        2130968881,
        2130968907,
        2130968909,
        2130968931,
        2130968980,
        2130969040,
        2130969041,
        2130969042,
        2130969049,
        2130969054,
        2130969075,
        2130969076,
        2130969079,
        2130969080,
        2130969081,
        2130969260,
        2130969282,
        2130969450,
        2130969451,
        2130969452,
        2130969453,
        2130969456,
        2130969457,
        2130969458,
        2130969459,
        2130969460,
        2130969461,
        2130969462,
        2130969463,
        2130969464,
        2130969681,
        2130969682,
        2130969683,
        2130969708,
        2130969710,
        2130969739,
        2130969741,
        2130969742,
        2130969743,
        2130969780,
        2130969781,
        2130969783,
        2130969784,
        2130969911,
        2130969912,
        2130970031,
        2130970102,
        2130970104,
        2130970105,
        2130970106,
        2130970108,
        2130970109,
        2130970110,
        2130970111,
        2130970126,
        2130970127,
        2130970233,
        2130970234,
        2130970236,
        2130970237,
        2130970302,
        2130970348,
        2130970349,
        2130970350,
        2130970351,
        2130970352,
        2130970353,
        2130970354,
        2130970355,
        2130970356,
        2130970357
    };
    // 17 values with no small leading entry; 2130969149 to 2130969155 form a consecutive block of
    // seven.
    attrs_s = new int[]{
        2130968617,
        2130968661,
        2130969082,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969254,
        2130969553,
        2130969644,
        2130969669,
        2130969671,
        2130969672,
        2130969753
    };
    attrs_t = new int[]{
        16843072,
        2130968937,
        2130969311,
        2130969792,
        2130969803
    };
    // 25 values, with three small ones first. The pair 2130969792 and 2130969803 near the end also
    // appears in attrs_x, attrs_I, attrs_T, attrs_U, attrs_Y, attrs_pd and attrs_xd.
    attrs_u = new int[]{
        16843039,
        16843040,
        16843840,
        2130968661,
        2130968709,
        2130968710,
        2130968711,
        2130968712,
        2130968713,
        2130968714,
        2130968716,
        2130968717,
        2130968718,
        2130968719,
        2130969225,
        2130969474,
        2130969475,
        2130969476,
        2130969669,
        2130969671,
        2130969672,
        2130969676,
        2130969792,
        2130969803,
        2130969881
    };
    attrs_v = new int[]{
        2130968624
    };
    // 13 values: the consecutive small pair 16843071 and 16843072, then eleven large ones.
    attrs_w = new int[]{
        16843071,
        16843072,
        2130968768,
        2130968769,
        2130968770,
        2130968772,
        2130968773,
        2130968774,
        2130968971,
        2130968972,
        2130968974,
        2130968975,
        2130968977
    };
    // 42 values, the first seven of them small.
    attrs_x = new int[]{
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968796,
        2130968797,
        2130968801,
        2130968802,
        2130968805,
        2130968806,
        2130968807,
        2130968809,
        2130968810,
        2130968811,
        2130968812,
        2130968813,
        2130968814,
        2130968815,
        2130968820,
        2130968821,
        2130968822,
        2130968824,
        2130968848,
        2130968849,
        2130968850,
        2130968851,
        2130968852,
        2130968853,
        2130968854,
        2130969100,
        2130969251,
        2130969269,
        2130969274,
        2130969759,
        2130969792,
        2130969803,
        2130969890,
        2130970128,
        2130970143
    };
    attrs_y = new int[]{
        2130968795,
        2130968816,
        2130968817,
        2130968818,
        2130969789,
        2130969902,
        2130969903
    };
    // 33 values, all large, including eleven consecutive ones from 2130969126 to 2130969136.
    attrs_z = new int[]{
        2130968860,
        2130968861,
        2130968862,
        2130968863,
        2130968864,
        2130968865,
        2130968978,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969148,
        2130969219,
        2130969541,
        2130969773,
        2130969775,
        2130970007,
        2130970019,
        2130970021,
        2130970179,
        2130970181,
        2130970182,
        2130970189,
        2130970190,
        2130970193,
        2130970232
    };
    attrs_A = new int[]{
        2130969366,
        2130969367
    };
    attrs_B = new int[]{
        16843173,
        16843551,
        16844359,
        2130968625,
        2130969342
    };
    attrs_C = new int[]{
        16843015,
        2130968748,
        2130968759,
        2130968760
    };
    // 115 entries, with 25 small values first. It contains the unbroken stretch 2130969368 to
    // 2130969413, which attrs_E repeats except for 2130969386 and 2130969409.
    attrs_D = new int[]{
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968704,
        2130968705,
        2130968706,
        2130968789,
        2130968837,
        2130968838,
        2130968839,
        2130968840,
        2130968841,
        2130968939,
        2130968942,
        2130968943,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969196,
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969202,
        2130969240,
        2130969359,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969379,
        2130969380,
        2130969381,
        2130969382,
        2130969383,
        2130969384,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404,
        2130969405,
        2130969406,
        2130969407,
        2130969408,
        2130969409,
        2130969410,
        2130969411,
        2130969412,
        2130969413,
        2130969415,
        2130969416,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969429,
        2130969434,
        2130969442
    };
    // 123 entries, second in length only to attrs_r. It shares its block from 2130969184 to
    // 2130969202 with attrs_D.
    attrs_E = new int[]{
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968628,
        2130968631,
        2130968704,
        2130968705,
        2130968706,
        2130968789,
        2130968938,
        2130968942,
        2130968943,
        2130969038,
        2130969061,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969196,
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969202,
        2130969240,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969379,
        2130969380,
        2130969381,
        2130969382,
        2130969383,
        2130969384,
        2130969385,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404,
        2130969405,
        2130969406,
        2130969407,
        2130969408,
        2130969410,
        2130969411,
        2130969412,
        2130969413,
        2130969415,
        2130969416,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969429,
        2130969442,
        2130969621,
        2130969628,
        2130969689,
        2130969696,
        2130969701,
        2130969734,
        2130969995,
        2130970270,
        2130970272
    };
    attrs_F = new int[]{
        2130969341,
        2130970005
    };
    attrs_G = new int[]{
        16842931,
        2130969363,
        2130969364,
        2130969365,
        2130969414,
        2130969427,
        2130969428
    };
    // Eight values, all large, from 2130968637 to 2130970149.
    attrs_H = new int[]{
        2130968637,
        2130968638,
        2130968703,
        2130968871,
        2130969066,
        2130969224,
        2130969910,
        2130970149
    };
    // 17 values: one small value, then sixteen large ones.
    attrs_I = new int[]{
        16842766,
        2130968661,
        2130968662,
        2130968723,
        2130969082,
        2130969100,
        2130969156,
        2130969157,
        2130969251,
        2130969267,
        2130969539,
        2130969716,
        2130969759,
        2130969792,
        2130969803,
        2130969890,
        2130970296
    };
    attrs_J = new int[]{
        2130968707
    };
    attrs_K = new int[]{
        2130969262,
        2130969448
    };
    // Eight consecutive values, 2130969208 through 2130969215.
    attrs_L = new int[]{
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969213,
        2130969214,
        2130969215
    };
    // Ten values: five small ones, then five large ones.
    attrs_M = new int[]{
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969206,
        2130969216,
        2130969217,
        2130969218,
        2130970277
    };
    attrs_N = new int[]{
        16843017,
        16843264,
        2130969221
    };
    // Twelve values, all small, ending with the consecutive run 16844048 to 16844051.
    attrs_O = new int[]{
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    attrs_P = new int[]{
        16843173,
        16844052
    };
    // Nine values: five small ones, then four large ones.
    attrs_Q = new int[]{
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130969044,
        2130969052,
        2130969551,
        2130969888
    };
    attrs_R = new int[]{
        16842931,
        16842996,
        16842997,
        16843137
    };
    attrs_S = new int[]{
        16843436,
        16843437
    };
    // 24 values, the first seven of them small.
    attrs_T = new int[]{
        16842964,
        16843014,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968661,
        2130968662,
        2130968988,
        2130969082,
        2130969268,
        2130969270,
        2130969272,
        2130969273,
        2130969275,
        2130969276,
        2130969663,
        2130969759,
        2130969792,
        2130969803,
        2130970009,
        2130970010,
        2130970231
    };
    // 13 values: one small, then twelve large ones.
    attrs_U = new int[]{
        16843237,
        2130968771,
        2130968796,
        2130968798,
        2130968799,
        2130968800,
        2130968801,
        2130969759,
        2130969792,
        2130969803,
        2130969999,
        2130970009,
        2130970010
    };
    // Six small values. The first five also appear in attrs_W, but its last value, 16843232, does
    // not.
    attrs_V = new int[]{
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    // 23 values, thirteen small and ten large.
    attrs_W = new int[]{
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968592,
        2130968612,
        2130968614,
        2130968626,
        2130968963,
        2130969275,
        2130969276,
        2130969654,
        2130969883,
        2130970239
    };
    // Nine values, including the six consecutive small values 16843052 to 16843057.
    attrs_X = new int[]{
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969715,
        2130970012
    };
    // 38 values, the first four of them small.
    attrs_Y = new int[]{
        16842931,
        16842964,
        16842973,
        16843039,
        2130968726,
        2130969050,
        2130969051,
        2130969072,
        2130969082,
        2130969097,
        2130969243,
        2130969307,
        2130969310,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969332,
        2130969334,
        2130969336,
        2130969337,
        2130969552,
        2130969792,
        2130969803,
        2130969993,
        2130970013,
        2130970014,
        2130970015,
        2130970016,
        2130970240
    };
    attrs_Z = new int[]{
        16843126,
        16843465,
        2130969666
    };
    attrs_a0 = new int[]{
        2130969996
    };
    attrs_b0 = new int[]{
        2130969668,
        2130969675
    };
    // Twelve values: three small ones, then nine large ones, including the consecutive run
    // 2130969158 to 2130969162.
    attrs_c0 = new int[]{
        16842948,
        16842987,
        16842993,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969361,
        2130969757,
        2130969909,
        2130969982
    };
    attrs_d0 = new int[]{
        2130969301
    };
    attrs_e0 = new int[]{
        2130968715
    };
    // 29 values, the first seven of them small.
    attrs_f0 = new int[]{
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968629,
        2130968630,
        2130968644,
        2130968651,
        2130968661,
        2130968848,
        2130968936,
        2130969032,
        2130969227,
        2130969243,
        2130969252,
        2130969277,
        2130969358,
        2130969735,
        2130969736,
        2130969777,
        2130969778,
        2130969779,
        2130970018,
        2130970028,
        2130970297,
        2130970308
    };
    // 57 entries, taken from the range 2130969820 to 2130969879 with 2130969839, 2130969853 and
    // 2130969867 left out. 57 is also the size of the h0, x3 and ob index runs, whose values 0 to
    // 56 are exactly the valid positions in a 57-entry array.
    attrs_g0 = new int[]{
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969866,
        2130969868,
        2130969869,
        2130969870,
        2130969871,
        2130969872,
        2130969873,
        2130969874,
        2130969875,
        2130969876,
        2130969877,
        2130969878,
        2130969879
    };
    // 66 consecutive values, 2130969814 through 2130969879, with no gap. The n1 and o7 index runs
    // both span 0 to 65, the positions of a 66-entry array.
    attrs_m1 = new int[]{
        2130969814,
        2130969815,
        2130969816,
        2130969817,
        2130969818,
        2130969819,
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969839,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969853,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969866,
        2130969867,
        2130969868,
        2130969869,
        2130969870,
        2130969871,
        2130969872,
        2130969873,
        2130969874,
        2130969875,
        2130969876,
        2130969877,
        2130969878,
        2130969879
    };
    // 46 entries: the attrs_g0 values up to 2130969865, plus 2130969878 and 2130969879. Eight
    // arrays have this same content (this one and attrs_C4, attrs_x5, attrs_s6, attrs_C8,
    // attrs_x9, attrs_sa and attrs_tc), and eight index runs span 0 to 45.
    attrs_B2 = new int[]{
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969878,
        2130969879
    };
    // Same 57 values, in the same order, as attrs_g0.
    attrs_w3 = new int[]{
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969866,
        2130969868,
        2130969869,
        2130969870,
        2130969871,
        2130969872,
        2130969873,
        2130969874,
        2130969875,
        2130969876,
        2130969877,
        2130969878,
        2130969879
    };
    // Same content as attrs_B2, built as a separate array object.
    attrs_C4 = new int[]{
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969878,
        2130969879
    };
    // Same content as attrs_B2, as a separate object.
    attrs_x5 = new int[]{
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969878,
        2130969879
    };
    // Same content as attrs_B2, as a separate object.
    attrs_s6 = new int[]{
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969878,
        2130969879
    };
    // Same 66 consecutive values as attrs_m1, as a separate object.
    attrs_n7 = new int[]{
        2130969814,
        2130969815,
        2130969816,
        2130969817,
        2130969818,
        2130969819,
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969839,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969853,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969866,
        2130969867,
        2130969868,
        2130969869,
        2130969870,
        2130969871,
        2130969872,
        2130969873,
        2130969874,
        2130969875,
        2130969876,
        2130969877,
        2130969878,
        2130969879
    };
    // Same content as attrs_B2, as a separate object.
    attrs_C8 = new int[]{
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969878,
        2130969879
    };
    // Same content as attrs_B2, as a separate object.
    attrs_x9 = new int[]{
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969878,
        2130969879
    };
    // Same content as attrs_B2, as a separate object.
    attrs_sa = new int[]{
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969878,
        2130969879
    };
    // Same 57 values as attrs_g0 and attrs_w3.
    attrs_nb = new int[]{
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969866,
        2130969868,
        2130969869,
        2130969870,
        2130969871,
        2130969872,
        2130969873,
        2130969874,
        2130969875,
        2130969876,
        2130969877,
        2130969878,
        2130969879
    };
    // Same content as attrs_B2. This is the last of the thirteen arrays whose lengths equal the
    // index run sizes 57, 66, 46, 57, 46, 46, 46, 66, 46, 46, 46, 57 and 46, taken in order from
    // attrs_g0.
    attrs_tc = new int[]{
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969836,
        2130969837,
        2130969838,
        2130969840,
        2130969841,
        2130969842,
        2130969843,
        2130969844,
        2130969845,
        2130969846,
        2130969847,
        2130969848,
        2130969849,
        2130969850,
        2130969851,
        2130969852,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969878,
        2130969879
    };
    // Three consecutive values, 2130969906 to 2130969908.
    attrs_od = new int[]{
        2130969906,
        2130969907,
        2130969908
    };
    // Ten values: one small, then nine large ones.
    attrs_pd = new int[]{
        16843039,
        2130968613,
        2130968632,
        2130968658,
        2130968661,
        2130968662,
        2130969082,
        2130969535,
        2130969792,
        2130969803
    };
    attrs_qd = new int[]{
        16842930,
        16843126,
        16843131,
        16843362,
        2130969709
    };
    // Same six values as attrs_h, as a separate object.
    attrs_rd = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    // Its single value is the second value of attrs_i and the first of attrs_j.
    attrs_sd = new int[]{
        16843161
    };
    // 14 values, the first three of them small.
    attrs_td = new int[]{
        16843044,
        16843045,
        16843074,
        2130969892,
        2130969914,
        2130970029,
        2130970030,
        2130970032,
        2130970160,
        2130970161,
        2130970162,
        2130970244,
        2130970266,
        2130970267
    };
    attrs_ud = new int[]{
        16842754,
        16842994,
        16843087
    };
    // 27 values: 2130970033 through 2130970054 without a gap, then 2130970056, 2130970057 and
    // 2130970059 to 2130970061.
    attrs_vd = new int[]{
        2130970033,
        2130970034,
        2130970035,
        2130970036,
        2130970037,
        2130970038,
        2130970039,
        2130970040,
        2130970041,
        2130970042,
        2130970043,
        2130970044,
        2130970045,
        2130970046,
        2130970047,
        2130970048,
        2130970049,
        2130970050,
        2130970051,
        2130970052,
        2130970053,
        2130970054,
        2130970056,
        2130970057,
        2130970059,
        2130970060,
        2130970061
    };
    // 16 values: twelve small ones, then the four large values that also end attrs_q.
    attrs_wd = new int[]{
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969207,
        2130969217,
        2130970067,
        2130970138
    };
    // 75 entries, with seven small values first and several consecutive blocks, such as 2130968731
    // to 2130968741.
    attrs_xd = new int[]{
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968731,
        2130968732,
        2130968733,
        2130968734,
        2130968735,
        2130968736,
        2130968737,
        2130968738,
        2130968739,
        2130968740,
        2130968741,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969000,
        2130969007,
        2130969008,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969110,
        2130969111,
        2130969121,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969684,
        2130969685,
        2130969686,
        2130969687,
        2130969688,
        2130969697,
        2130969698,
        2130969699,
        2130969712,
        2130969713,
        2130969714,
        2130969792,
        2130969803,
        2130969986,
        2130969987,
        2130969988,
        2130969989,
        2130969990,
        2130969991,
        2130969992,
        2130970025,
        2130970026,
        2130970027
    };
    attrs_yd = new int[]{
        16842804,
        2130969098,
        2130969099
    };
    // 30 values, including 2130968964 to 2130968969, which attrs_a also contains.
    attrs_zd = new int[]{
        16842927,
        16843072,
        2130968749,
        2130968856,
        2130968857,
        2130968964,
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130969467,
        2130969469,
        2130969536,
        2130969552,
        2130969642,
        2130969643,
        2130969709,
        2130970019,
        2130970022,
        2130970023,
        2130970179,
        2130970183,
        2130970184,
        2130970185,
        2130970186,
        2130970187,
        2130970188,
        2130970191,
        2130970192
    };
    attrs_Ad = new int[]{
        16842752,
        16842970,
        2130969670,
        2130969673,
        2130970148
    };
    attrs_Bd = new int[]{
        16842964,
        2130968661,
        2130968662
    };
    // The last array built. When this assignment finishes, class initialization is complete, and
    // every field keeps its value unless other code reassigns it.
    attrs_Cd = new int[]{
        16842960,
        16842994,
        16842995
    };
  }
}
